/*
 * Keeps each named integer setting as one row of the TSETTING table in mind.db and mirrors it in a
 * BehaviorSubject, so callers can read the current value or subscribe to changes. A setting's
 * subject is built on first use: its row is read, or, when there is none, the fallback from the
 * map is written and used. An action writes the row first and then pushes the new TSETTING through
 * the same subject, so table and subject agree. create must run before instance is read;
 * MainActivity calls it in onCreate.
 */
package com.selnerel.user.mind.architecture

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.selnerel.user.mind.entity.TSETTING
import io.reactivex.subjects.BehaviorSubject

/**
 * The stored settings, one TSETTING row each. Each setting is read once into a BehaviorSubject;
 * an action stores its value and emits it there.
 */
class ThisDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "mind.db", null, 1) {

    /**
     * instance stays null until create runs, and its setter is private to this class.
     */
    companion object {
        var instance: ThisDatabase? = null
            private set

        /**
         * The first call builds the helper and keeps it; later calls return the kept one and do
         * not use their context. SQLiteOpenHelper opens the file itself only on the first readable
         * or writable access.
         */
        fun create(context: Context): ThisDatabase = instance ?: ThisDatabase(context).also { instance = it }
    }

    /**
     * Runs when mind.db is first created. name is the primary key, so each setting has at most one
     * row, and INSERT OR REPLACE in write overwrites that row.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE TSETTING (name TEXT PRIMARY KEY, value1 INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Each setting's fallback for when it has no row yet: the page's own defaults. */
    private val fallbacks = mapOf(
        "ve_background_color" to 0xFFFFFFFF.toInt(),
        "ve_normal_foreground_color" to 0xFF000000.toInt(),
        "ve_active_foreground_color" to 0xFF000000.toInt(),
        "ve_normal_outline_color" to 0xFF000000.toInt(),
        "ve_active_outline_color" to 0xFF000000.toInt(),
        "ve_normal_color_method" to 1,
        "ve_active_color_method" to 3,
        "ve_normal_outline_color_method" to 1,
        "ve_active_outline_color_method" to 2,
        "ve_normal_outline_size_method" to 1,
        "ve_active_outline_size_method" to 2,
        "ve_normal_outline_size" to 10,
        "ve_active_outline_size" to 10,
        "ve_active_color_random_dynamic_number" to 5,
        "ve_active_color_random_dynamic_speed_ratio" to 20
    )

    /**
     * One subject per setting name, filled by subject() on first use and then reused, so every
     * caller for a name shares one stream.
     */
    private val subjects = HashMap<String, BehaviorSubject<TSETTING>>()

    /**
     * With name as the primary key, INSERT OR REPLACE replaces an existing row; both values go in
     * as bind arguments.
     */
    private fun write(name: String, value1: Int) =
        writableDatabase.execSQL("INSERT OR REPLACE INTO TSETTING (name, value1) VALUES (?, ?)", arrayOf<Any>(name, value1))

    /** The subject of a setting; a setting with no row yet takes its fallback, which is then kept. */
    private fun subject(name: String): BehaviorSubject<TSETTING> = subjects.getOrPut(name) {
        // Runs only when the name has no subject yet; use closes the cursor even if reading
        // throws.
        val value1 = readableDatabase.rawQuery("SELECT value1 FROM TSETTING WHERE name = ?", arrayOf(name)).use {
            // A missing row takes the fallback and stores it at once, so later reads find a row;
            // fallbacks.getValue throws NoSuchElementException for a name the map lacks. Example:
            // on a fresh database ve_active_color_method finds no row, gets 3 and stores 3.
            if (it.moveToFirst()) it.getInt(0) else fallbacks.getValue(name).also { fallback -> write(name, fallback) }
        }
        // createDefault gives the subject a value at once, so a new subscriber receives it
        // immediately and value is not null.
        BehaviorSubject.createDefault(TSETTING(name, value1))
    }

    /** Stores a setting and emits it; a setting not received yet comes as null and is skipped. */
    private fun action(name: String, setting: TSETTING?) {
        // A null setting leaves both the row and the subject untouched, so the current value stays
        // the same object.
        if (setting == null) return
        // Writing first means a subject built by the next call reads this new row instead of
        // writing the fallback.
        write(name, setting.value1)
        // The caller's own TSETTING becomes the subject's value; only value1 is stored, and its
        // name field is not checked against name. onNext reaches subscribers on this thread unless
        // they use observeOn.
        subject(name).onNext(setting)
    }

    /**
     * Each setting has the same three members: its subject for subscribing, its current TSETTING,
     * and an action that stores and emits a new one. The !! in getSetting holds because each
     * subject starts with a value and action never emits null.
     */
    fun get_sc_value_ve_background_color() = subject("ve_background_color")
    fun getSetting_ve_background_color(): TSETTING = subject("ve_background_color").value!!
    fun action_setting_ve_background_color(setting: TSETTING?) = action("ve_background_color", setting)

    fun get_sc_value_ve_normal_foreground_color() = subject("ve_normal_foreground_color")
    fun getSetting_ve_normal_foreground_color(): TSETTING = subject("ve_normal_foreground_color").value!!
    fun action_setting_ve_normal_foreground_color(setting: TSETTING?) = action("ve_normal_foreground_color", setting)

    fun get_sc_value_ve_active_foreground_color() = subject("ve_active_foreground_color")
    fun getSetting_ve_active_foreground_color(): TSETTING = subject("ve_active_foreground_color").value!!
    fun action_setting_ve_active_foreground_color(setting: TSETTING?) = action("ve_active_foreground_color", setting)

    fun get_sc_value_ve_normal_outline_color() = subject("ve_normal_outline_color")
    fun getSetting_ve_normal_outline_color(): TSETTING = subject("ve_normal_outline_color").value!!
    fun action_setting_ve_normal_outline_color(setting: TSETTING?) = action("ve_normal_outline_color", setting)

    fun get_sc_value_ve_active_outline_color() = subject("ve_active_outline_color")
    fun getSetting_ve_active_outline_color(): TSETTING = subject("ve_active_outline_color").value!!
    fun action_setting_ve_active_outline_color(setting: TSETTING?) = action("ve_active_outline_color", setting)

    fun get_sc_value_ve_normal_color_method() = subject("ve_normal_color_method")
    fun getSetting_ve_normal_color_method(): TSETTING = subject("ve_normal_color_method").value!!
    fun action_setting_ve_normal_color_method(setting: TSETTING?) = action("ve_normal_color_method", setting)

    fun get_sc_value_ve_active_color_method() = subject("ve_active_color_method")
    fun getSetting_ve_active_color_method(): TSETTING = subject("ve_active_color_method").value!!
    fun action_setting_ve_active_color_method(setting: TSETTING?) = action("ve_active_color_method", setting)

    fun get_sc_value_ve_normal_outline_color_method() = subject("ve_normal_outline_color_method")
    fun getSetting_ve_normal_outline_color_method(): TSETTING = subject("ve_normal_outline_color_method").value!!
    fun action_setting_ve_normal_outline_color_method(setting: TSETTING?) = action("ve_normal_outline_color_method", setting)

    fun get_sc_value_ve_active_outline_color_method() = subject("ve_active_outline_color_method")
    fun getSetting_ve_active_outline_color_method(): TSETTING = subject("ve_active_outline_color_method").value!!
    fun action_setting_ve_active_outline_color_method(setting: TSETTING?) = action("ve_active_outline_color_method", setting)

    fun get_sc_value_ve_normal_outline_size_method() = subject("ve_normal_outline_size_method")
    fun getSetting_ve_normal_outline_size_method(): TSETTING = subject("ve_normal_outline_size_method").value!!
    fun action_setting_ve_normal_outline_size_method(setting: TSETTING?) = action("ve_normal_outline_size_method", setting)

    fun get_sc_value_ve_active_outline_size_method() = subject("ve_active_outline_size_method")
    fun getSetting_ve_active_outline_size_method(): TSETTING = subject("ve_active_outline_size_method").value!!
    fun action_setting_ve_active_outline_size_method(setting: TSETTING?) = action("ve_active_outline_size_method", setting)

    fun get_sc_value_ve_normal_outline_size() = subject("ve_normal_outline_size")
    fun getSetting_ve_normal_outline_size(): TSETTING = subject("ve_normal_outline_size").value!!
    fun action_setting_ve_normal_outline_size(setting: TSETTING?) = action("ve_normal_outline_size", setting)

    fun get_sc_value_ve_active_outline_size() = subject("ve_active_outline_size")
    fun getSetting_ve_active_outline_size(): TSETTING = subject("ve_active_outline_size").value!!
    fun action_setting_ve_active_outline_size(setting: TSETTING?) = action("ve_active_outline_size", setting)

    fun get_sc_value_ve_active_color_random_dynamic_number() = subject("ve_active_color_random_dynamic_number")
    fun getSetting_ve_active_color_random_dynamic_number(): TSETTING = subject("ve_active_color_random_dynamic_number").value!!
    fun action_setting_ve_active_color_random_dynamic_number(setting: TSETTING?) = action("ve_active_color_random_dynamic_number", setting)

    fun get_sc_value_ve_active_color_random_dynamic_speed_ratio() = subject("ve_active_color_random_dynamic_speed_ratio")
    fun getSetting_ve_active_color_random_dynamic_speed_ratio(): TSETTING = subject("ve_active_color_random_dynamic_speed_ratio").value!!
    fun action_setting_ve_active_color_random_dynamic_speed_ratio(setting: TSETTING?) = action("ve_active_color_random_dynamic_speed_ratio", setting)
}

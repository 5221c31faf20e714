/*
 * Settings page that lets the user edit the colors, color methods, outline sizes and
 * random-dynamic options used to draw text, and previews the result on two OutlineTextView
 * samples. Values arrive from ThisDatabase as TSETTING objects through BehaviorSubjects subscribed
 * in onResume, are stored in fields, and each field's sync_ui_* method pushes it to its swatch or
 * button label and to both samples. Dialogs and the four theme buttons change those fields in
 * memory with setValue1 and then call the matching sync_ui_* method. update_setting_values hands
 * every field back to the database in onPause and onDestroyView, and the subscriptions are then
 * cleared until the next onResume.
 */
package com.selnerel.user.mind.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnerel.user.mind.R;
import com.selnerel.user.mind.architecture.ThisDatabase;
import com.selnerel.user.mind.architecture.World;
import com.selnerel.user.mind.entity.TSETTING;
import com.selnerel.user.mind.ui.DialogColorNumber;
import com.selnerel.user.mind.ui.DialogOutlineSize;
import com.selnerel.user.mind.ui.DialogSelectColorMethod;
import com.selnerel.user.mind.ui.DialogSelectOutlineWidthMethod;
import com.selnerel.user.mind.ui.DialogSpeedRatio;
import com.selnerel.user.mind.ui.OutlineTextView;
import com.selnerel.user.mind.ui.Screen;
import com.selnerel.user.mind.ui.SelectMethodClickListener;
import com.selnerel.user.mind.ui.movingview.MovingView;
import com.selnerel.user.mind.util.colorpicker.ColorPickerView;
import com.selnerel.user.mind.util.colorpicker.OnColorSelectedListener;
import com.selnerel.user.mind.util.colorpicker.builder.ColorPickerClickListener;
import com.selnerel.user.mind.util.colorpicker.builder.ColorPickerDialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one TSETTING reference per edited option plus the views that show it. Every handler and
 * sync method here runs on the main thread: clicks arrive there, and every subscription observes
 * on AndroidSchedulers.mainThread().
 */
public class page_setting_color extends Fragment
{


    /**
     * Collects the fifteen subscriptions made in connect_world. disconnect_world uses clear(),
     * which disposes them but leaves the container usable, so the next onResume can add fresh
     * ones; after dispose() any later add would be disposed at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Tappable rows that open a color picker, one per color setting; each row pairs with a
     * color_preview_* swatch below.
     */
    LinearLayout ll_color_background;
    LinearLayout ll_color_normal_foreground;
    LinearLayout ll_color_active_foreground;
    LinearLayout ll_color_outline_foreground;
    LinearLayout ll_color_outline_active;
    /**
     * Swatches repainted by the sync_ui_*_color methods with View.setBackgroundColor, so each
     * shows its stored ARGB value as a solid fill.
     */
    View color_preview_background;
    View color_preview_normal_foreground;
    View color_preview_active_foreground;
    View color_preview_outline_foreground;
    View color_preview_outline_active;
    /**
     * Method buttons for text colors: their labels come from get_string_by_outline_size_method and
     * a tap opens showSelectColorMethod with the current value preselected.
     */
    Button button_method_color_normal;
    Button button_method_color_active;
    /**
     * Shows the random-dynamic color count, clamped to 1..12 for display, and opens
     * DialogColorNumber.
     */
    Button button_color_number;
    /**
     * Shows the speed ratio as a percentage, clamped to 0..100 for display, and opens
     * DialogSpeedRatio.
     */
    Button button_speed_ratio;
    /**
     * Method buttons for the normal and active outline colors, labelled and handled like the text
     * color method buttons.
     */
    Button button_method_color_outline_normal;
    Button button_method_color_outline_active;

    /**
     * Outline size method buttons; their labels are written by
     * sync_ui_by_setting_*_outline_size_method, which init() also calls while the view is being
     * created.
     */
    Button button_method_normal_outline_size;
    Button button_method_active_outline_size;

    /**
     * Outline size buttons labelled as the stored number plus "%", for example 10 shows as "10%";
     * a tap opens DialogOutlineSize.
     */
    Button button_normal_outline_size;
    Button button_active_outline_size;

    /**
     * The two previews receive every setting: the normal sample is drawn in text mode 1 and
     * refreshed with invalidate, the active sample in text mode 2 and restarted with
     * beginActiveShow.
     */
    OutlineTextView tv_normal_color_sample;
    OutlineTextView tv_active_color_sample;

    /**
     * Each theme button draws itself with the values from its own settings/color_theme_N.json
     * asset, loaded in onCreateView; tapping it copies the same file into the settings.
     */
    OutlineTextView btn_color_theme_1;
    OutlineTextView btn_color_theme_2;
    OutlineTextView btn_color_theme_3;
    OutlineTextView btn_color_theme_4;



    /**
     * Builds the page without an arguments bundle; all of its data comes from the database
     * subjects instead.
     */
    public static page_setting_color newInstance(int index) {
        page_setting_color fragment = new page_setting_color();

        return fragment;
    }

    /**
     * Only defers to the base class; nothing is written to the bundle because every value is read
     * again from the database subjects when the page resumes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * No extra restore step: the views are refilled by the subscriptions started in onResume.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * No setup beyond the base class; views are wired in onCreateView and data in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Current value of each option, as the TSETTING last delivered by its BehaviorSubject. They
     * stay null until the first delivery after onResume; the color pickers check for null, the
     * sync_ui_ve_* methods return early and sync_ui_tv_* fall back to defaults, while the other
     * sync and onchange methods expect a loaded value.
     */
    TSETTING setting_ve_background_color = null;
    TSETTING setting_ve_normal_foreground_color = null;
    TSETTING setting_ve_active_foreground_color = null;
    TSETTING setting_ve_normal_outline_color = null;
    TSETTING setting_ve_active_outline_color = null;

    TSETTING setting_ve_background_color_method = null;

    /**
     * Color methods for normal and active text and their outlines. Their numbers are labelled
     * through get_string_by_outline_size_method, so 1, 2 and 3 read as fix, random fix and random
     * dynamic and anything else as none.
     */
    TSETTING setting_ve_normal_color_method = null;
    TSETTING setting_ve_active_color_method = null;
    TSETTING setting_ve_normal_outline_color_method = null;
    TSETTING setting_ve_active_outline_color_method = null;

    /**
     * Filled directly from the database in init() as well as by subscription, so their buttons
     * have text as soon as the view exists.
     */
    TSETTING setting_ve_normal_outline_size_method = null;
    TSETTING setting_ve_active_outline_size_method = null;

    /**
     * Outline sizes, shown on their buttons with a percent sign and passed unchanged to both
     * samples.
     */
    TSETTING setting_ve_normal_outline_size = null;
    TSETTING setting_ve_active_outline_size = null;

    /**
     * Random-dynamic color count and speed ratio; the sync methods clamp what they display and
     * preview to 1..12 and 0..100 but never write the clamped number back into the setting.
     */
    TSETTING setting_ve_active_color_random_dynamic_number = null;
    TSETTING setting_ve_active_color_random_dynamic_speed_ratio = null;


    /**
     * Inflates the layout, looks up every view, routes each click to its onclick_* method, sets
     * text autosizing and then paints the theme buttons and the outline size method labels. The
     * data-driven views are filled later, when onResume subscribes to the database subjects.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would give the view a second parent.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.page_setting_color, container, false);

        // When inflation gives null, all wiring is skipped and null is returned.
        if(rootView != null){

            // Animated wrappers around the two samples; the theme handlers call moveSelectOneView
            // on them after repainting.
            movingView_color_sample_normal = rootView.findViewById(R.id.movingView_color_sample_normal);
            movingView_color_sample_active = rootView.findViewById(R.id.movingView_color_sample_active);

            // Every lookup below must match an id in R.layout.page_setting_color; a missing id
            // yields null, and the setOnClickListener calls further down would then throw.
            tv_normal_color_sample = rootView.findViewById(R.id.tv_color_sample_normal);
            tv_active_color_sample = rootView.findViewById(R.id.tv_color_sample_active);
            ll_color_background = rootView.findViewById(R.id.ll_thumbnail_background);
            ll_color_normal_foreground = rootView.findViewById(R.id.ll_thumbnail_foreground);
            ll_color_active_foreground = rootView.findViewById(R.id.ll_thumbnail_active);
            ll_color_outline_foreground = rootView.findViewById(R.id.ll_thumbnail_foreground_outline);
            ll_color_outline_active = rootView.findViewById(R.id.ll_thumbnail_active_outline);
            color_preview_background = rootView.findViewById(R.id.color_preview_background);
            color_preview_normal_foreground = rootView.findViewById(R.id.color_preview_foreground);
            color_preview_active_foreground = rootView.findViewById(R.id.color_preview_active);
            color_preview_outline_foreground = rootView.findViewById(R.id.color_preview_foreground_outline);
            color_preview_outline_active = rootView.findViewById(R.id.color_preview_active_outline);
            button_method_color_normal = rootView.findViewById(R.id.button_foreground_text_color_method);
            button_method_color_active = rootView.findViewById(R.id.button_active_text_color_method);
            button_method_color_outline_normal = rootView.findViewById(R.id.button_foreground_outline_color_method);
            button_method_color_outline_active = rootView.findViewById(R.id.button_active_outline_color_method);

            button_color_number = rootView.findViewById(R.id.button_active_color_number);
            button_speed_ratio = rootView.findViewById(R.id.button_active_color_speed_ratio);

            button_method_normal_outline_size = rootView.findViewById(R.id.button_foreground_outline_size_method);
            button_method_active_outline_size = rootView.findViewById(R.id.button_active_outline_size_method);

            button_normal_outline_size = rootView.findViewById(R.id.button_foreground_outline_size);
            button_active_outline_size = rootView.findViewById(R.id.button_active_outline_size);

            // Animated wrappers for the four theme buttons, each moved when its theme is applied.
            movingView_color_theme_1 = rootView.findViewById(R.id.movingView_color_theme_1);
            movingView_color_theme_2 = rootView.findViewById(R.id.movingView_color_theme_2);
            movingView_color_theme_3 = rootView.findViewById(R.id.movingView_color_theme_3);
            movingView_color_theme_4 = rootView.findViewById(R.id.movingView_color_theme_4);

            btn_color_theme_1 = rootView.findViewById(R.id.btn_color_theme_1);
            btn_color_theme_2 = rootView.findViewById(R.id.btn_color_theme_2);
            btn_color_theme_3 = rootView.findViewById(R.id.btn_color_theme_3);
            btn_color_theme_4 = rootView.findViewById(R.id.btn_color_theme_4);



            // Each click listener only forwards the view to a named onclick_* method, so the
            // behaviour lives in those methods and can also be called directly.
            ll_color_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_ll_color_background(v);
                }
            });

            ll_color_normal_foreground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_ll_color_normal_foreground(v);
                }
            });

            ll_color_active_foreground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_ll_color_active_foreground(v);
                }
            });

            ll_color_outline_foreground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_ll_normal_outline_color(v);
                }
            });

            ll_color_outline_active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_ll_active_outline_color(v);
                }
            });

            // Color method buttons for normal and active text.
            button_method_color_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_color_normal(v);
                }
            });
            button_method_color_active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_color_active(v);
                }
            });

            // Random-dynamic count and speed ratio buttons.
            button_color_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_color_number(v);
                }
            });

            button_speed_ratio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_speed_ratio(v);
                }
            });

            // Method buttons for the normal and active outline colors.
            button_method_color_outline_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_color_outline_normal(v);
                }
            });
            button_method_color_outline_active.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_color_outline_active(v);
                }
            });

            // Outline size method buttons, which open showSelectOutlineWidthMethod.
            button_method_normal_outline_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_normal_outline_size(v);
                }
            });
            button_method_active_outline_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_method_active_outline_size(v);
                }
            });

            // Outline size value buttons, which open DialogOutlineSize.
            button_normal_outline_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_normal_outline_size(v);
                }
            });

            button_active_outline_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_active_outline_size(v);
                }
            });


            // Theme buttons; handler N applies settings/color_theme_N.json.
            btn_color_theme_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_color_theme_1(v);
                }
            });

            btn_color_theme_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_color_theme_2(v);
                }
            });

            btn_color_theme_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_color_theme_3(v);
                }
            });

            btn_color_theme_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick_color_theme_4(v);
                }
            });

            // Uniform autosize from 2 to 300 in steps of 1. The unit is COMPLEX_UNIT_PX,
            // so these bounds are pixels, not sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_normal_color_sample, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_active_color_sample, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);

            // Each sample's mode is fixed here and set again to the same value whenever
            // sync_ui_tv_* or beginSampleUpdateImple repaints it.
            tv_normal_color_sample.set_text_mode(1); //일반 모드 테스트
            tv_active_color_sample.set_text_mode(2); //Active 모드 테스트


            // The theme buttons get the same pixel-based autosize range as the samples, so their
            // text is scaled to whatever size the layout gives them.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btn_color_theme_1, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btn_color_theme_2, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btn_color_theme_3, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(btn_color_theme_4, 2, 300, 1, TypedValue.COMPLEX_UNIT_PX);


            //초기화
            init_color_theme_buttons();
            // init_color_theme_buttons reads only assets, and init reads the two outline size
            // methods from the database and labels their buttons; neither waits for the
            // subscriptions that onResume starts.
            init();

        }



        // Returns null when inflation did, otherwise the fully wired root.
        return rootView;
    }


    /**
     * Pairs theme button N with settings/color_theme_N.json and paints each one independently, so
     * a failure in one file does not stop the others from loading.
     */
    void init_color_theme_buttons() {
        init_color_theme_buttons(btn_color_theme_1, "settings/color_theme_1.json");
        init_color_theme_buttons(btn_color_theme_2, "settings/color_theme_2.json");
        init_color_theme_buttons(btn_color_theme_3, "settings/color_theme_3.json");
        init_color_theme_buttons(btn_color_theme_4, "settings/color_theme_4.json");
    }

    /**
     * Reads one JSON theme from the app assets and applies all fifteen values to the given
     * OutlineTextView, then puts it in text mode 1. Every value is stored as a string: colors as
     * hex, everything else as decimal. All keys are read and parsed before the first setter runs,
     * so a missing key or malformed text (JSONException) or an unreadable file (IOException)
     * leaves the view as it was.
     */
    void init_color_theme_buttons(OutlineTextView otv, String fname)
    {
        // A view that was not found is skipped so the remaining theme buttons still load.
        if(otv == null) return;

        Context context;
        // The context supplies the AssetManager; inside onCreateView the fragment is attached, so
        // a context is available.
        context = getContext();

        String json = "";
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        try {
            // The path is relative to the assets root, for example settings/color_theme_1.json.
            inputStream = assetManager.open(fname);

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            // readLine strips line breaks, so each line is appended with "\n" again; the JSON
            // parser ignores that whitespace, and the loop ends when readLine returns null at end
            // of file.
            String line = bufferedReader.readLine();
            while (line != null){
                stringBuffer.append(line+"\n");
                line = bufferedReader.readLine();
            }
            json = stringBuffer.toString();
            // Malformed text throws JSONException here, handled by the catch below.
            JSONObject jsonObj = new JSONObject(json);


            // getString throws JSONException for an absent key; since this happens before any
            // setter, a theme file missing one key changes nothing on the button.
            String n_background_color  = jsonObj.getString("n_background_color");
            String n_normal_foreground_color  = jsonObj.getString("n_normal_foreground_color");
            String n_active_foreground_color  = jsonObj.getString("n_active_foreground_color");
            String n_normal_outline_color  = jsonObj.getString("n_normal_outline_color");
            String n_active_outline_color = jsonObj.getString("n_active_outline_color");

            String n_normal_color_method = jsonObj.getString("n_normal_color_method");
            String n_active_color_method = jsonObj.getString("n_active_color_method");
            String n_normal_outline_color_method = jsonObj.getString("n_normal_outline_color_method");
            String n_active_outline_color_method = jsonObj.getString("n_active_outline_color_method");
            String n_normal_outline_size_method = jsonObj.getString("n_normal_outline_size_method");
            String n_active_outline_size_method = jsonObj.getString("n_active_outline_size_method");
            String n_normal_outline_size = jsonObj.getString("n_normal_outline_size");
            String n_active_outline_size = jsonObj.getString("n_active_outline_size");

            String n_active_color_random_dynamic_number = jsonObj.getString("n_active_color_random_dynamic_number");
            String n_active_color_random_dynamic_speed_ratio = jsonObj.getString("n_active_color_random_dynamic_speed_ratio");

            //16진수 문자열 -> 10진수 정수로 변환.
            int i_background_color = (int)Long.parseLong(n_background_color, 16);
            // Colors are parsed as long and cast because an opaque ARGB value exceeds
            // Integer.MAX_VALUE: "FF000000" parses to 4278190080, and the cast keeps the low 32
            // bits, giving -16777216, which equals Color.BLACK. Integer.parseInt with radix 16
            // would reject that string.
            int i_normal_foreground_color = (int)Long.parseLong(n_normal_foreground_color, 16);
            int i_active_foreground_color = (int)Long.parseLong(n_active_foreground_color, 16);
            int i_normal_outline_color = (int)Long.parseLong(n_normal_outline_color, 16);
            int i_active_outline_color = (int)Long.parseLong(n_active_outline_color, 16);

            // Methods, sizes, count and ratio are decimal strings, for example "3" becomes 3. A
            // non-numeric string throws NumberFormatException, which is neither of the two caught
            // types, so it propagates to the caller; it is still raised before any setter runs.
            int i_normal_color_method = Integer.parseInt(n_normal_color_method);
            int i_active_color_method = Integer.parseInt(n_active_color_method);
            int i_normal_outline_color_method = Integer.parseInt(n_normal_outline_color_method);
            int i_active_outline_color_method = Integer.parseInt(n_active_outline_color_method);
            int i_normal_outline_size_method = Integer.parseInt(n_normal_outline_size_method);
            int i_active_outline_size_method = Integer.parseInt(n_active_outline_size_method);
            int i_normal_outline_size = Integer.parseInt(n_normal_outline_size);
            int i_active_outline_size = Integer.parseInt(n_active_outline_size);

            int i_active_color_random_dynamic_number = Integer.parseInt(n_active_color_random_dynamic_number);
            int i_active_color_random_dynamic_speed_ratio = Integer.parseInt(n_active_color_random_dynamic_speed_ratio);


            //버튼의 화면에 반영하여 그린다.
            otv.set_background_color( i_background_color);
            // The five colors go to the view first, then the color methods, outline methods, sizes
            // and random-dynamic options.
            otv.set_normal_text_color( i_normal_foreground_color);
            otv.set_active_text_color(i_active_foreground_color);
            otv.set_outline_normal_color( i_normal_outline_color);
            otv.set_outline_active_color( i_active_outline_color);

            otv.set_normal_color_method( i_normal_color_method);
            otv.set_active_color_method( i_active_color_method);

            otv.set_outline_normal_color_method( i_normal_outline_color_method);
            otv.set_outline_active_color_method(i_active_outline_color_method);

            otv.set_outline_normal_size_method(i_normal_outline_size_method);
            otv.set_outline_active_size_method( i_active_outline_size_method);

            otv.set_outline_normal_size( i_normal_outline_size);
            otv.set_outline_active_size( i_active_outline_size);

            // Count and speed ratio go to the view as read; unlike the sync_ui_ve_* methods, no
            // 1..12 or 0..100 clamp is applied here.
            otv.set_outline_color_random_dynamic_number( i_active_color_random_dynamic_number);
            otv.set_outline_color_random_dynamic_speed_ratio( i_active_color_random_dynamic_speed_ratio);

            // Theme buttons are drawn in text mode 1, the same mode as the normal sample.
            otv.set_text_mode(1);//일반 모드 테스트


        } catch (JSONException je) {
        } catch (IOException e) {
        } finally {
            // Closing the asset stream also ends the readers over it.
            if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
        }

        return;
    }

    /**
     * Loads a theme asset with the same keys and parsing as init_color_theme_buttons, but writes
     * the values into the fifteen TSETTING fields and runs the sync_ui_* methods so swatches,
     * labels and samples show them. The change stays in memory until update_setting_values
     * persists it on pause or view destruction. Every field must already hold a TSETTING, meaning
     * the subscriptions have delivered. Parsing completes before the first setValue1, so a bad
     * file leaves the settings unchanged.
     */
    void set_color_theme_json(String fname)
    {
        Context context;
        context = getContext();

        String json = "";
        AssetManager assetManager = context.getAssets();

        InputStream inputStream = null;
        try {
            // Same asset path convention as the theme buttons, so button N and handler N read the
            // same file.
            inputStream = assetManager.open(fname);

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String line = bufferedReader.readLine();
            while (line != null){
                stringBuffer.append(line+"\n");
                line = bufferedReader.readLine();
            }
            json = stringBuffer.toString();
            JSONObject jsonObj = new JSONObject(json);


            // All fifteen keys must be present; the first absent one throws JSONException and the
            // rest of the method, including every write below, is skipped.
            String n_background_color  = jsonObj.getString("n_background_color");
            String n_normal_foreground_color  = jsonObj.getString("n_normal_foreground_color");
            String n_active_foreground_color  = jsonObj.getString("n_active_foreground_color");
            String n_normal_outline_color  = jsonObj.getString("n_normal_outline_color");
            String n_active_outline_color = jsonObj.getString("n_active_outline_color");

            String n_normal_color_method = jsonObj.getString("n_normal_color_method");
            String n_active_color_method = jsonObj.getString("n_active_color_method");
            String n_normal_outline_color_method = jsonObj.getString("n_normal_outline_color_method");
            String n_active_outline_color_method = jsonObj.getString("n_active_outline_color_method");
            String n_normal_outline_size_method = jsonObj.getString("n_normal_outline_size_method");
            String n_active_outline_size_method = jsonObj.getString("n_active_outline_size_method");
            String n_normal_outline_size = jsonObj.getString("n_normal_outline_size");
            String n_active_outline_size = jsonObj.getString("n_active_outline_size");

            String n_active_color_random_dynamic_number = jsonObj.getString("n_active_color_random_dynamic_number");
            String n_active_color_random_dynamic_speed_ratio = jsonObj.getString("n_active_color_random_dynamic_speed_ratio");

            //16진수 문자열 -> 10진수 정수로 변환.
            int i_background_color = (int)Long.parseLong(n_background_color, 16);
            int i_normal_foreground_color = (int)Long.parseLong(n_normal_foreground_color, 16);
            int i_active_foreground_color = (int)Long.parseLong(n_active_foreground_color, 16);
            int i_normal_outline_color = (int)Long.parseLong(n_normal_outline_color, 16);
            int i_active_outline_color = (int)Long.parseLong(n_active_outline_color, 16);

            // A NumberFormatException from any of these parses is not caught here and leaves every
            // setting as it was, because no setValue1 has run yet.
            int i_normal_color_method = Integer.parseInt(n_normal_color_method);
            int i_active_color_method = Integer.parseInt(n_active_color_method);
            int i_normal_outline_color_method = Integer.parseInt(n_normal_outline_color_method);
            int i_active_outline_color_method = Integer.parseInt(n_active_outline_color_method);
            int i_normal_outline_size_method = Integer.parseInt(n_normal_outline_size_method);
            int i_active_outline_size_method = Integer.parseInt(n_active_outline_size_method);
            int i_normal_outline_size = Integer.parseInt(n_normal_outline_size);
            int i_active_outline_size = Integer.parseInt(n_active_outline_size);

            int i_active_color_random_dynamic_number = Integer.parseInt(n_active_color_random_dynamic_number);
            int i_active_color_random_dynamic_speed_ratio = Integer.parseInt(n_active_color_random_dynamic_speed_ratio);


            //설정값에 반영한다.
            setting_ve_background_color.setValue1(i_background_color);
            // Each write changes the TSETTING object held in the field; nothing reaches the
            // database until update_setting_values runs.
            setting_ve_normal_foreground_color.setValue1( i_normal_foreground_color);
            setting_ve_active_foreground_color.setValue1( i_active_foreground_color);
            setting_ve_normal_outline_color.setValue1( i_normal_outline_color);
            setting_ve_active_outline_color.setValue1( i_active_outline_color);

            // Method values are stored as parsed; the 1..12 and 0..100 clamps for count and ratio
            // apply only to what the sync methods display.
            setting_ve_normal_color_method.setValue1( i_normal_color_method);
            setting_ve_active_color_method.setValue1( i_active_color_method);
            setting_ve_normal_outline_color_method.setValue1( i_normal_outline_color_method);
            setting_ve_active_outline_color_method.setValue1( i_active_outline_color_method);
            setting_ve_normal_outline_size_method.setValue1( i_normal_outline_size_method);
            setting_ve_active_outline_size_method.setValue1( i_active_outline_size_method);
            setting_ve_normal_outline_size.setValue1( i_normal_outline_size);
            setting_ve_active_outline_size.setValue1( i_active_outline_size);

            setting_ve_active_color_random_dynamic_number.setValue1( i_active_color_random_dynamic_number);
            setting_ve_active_color_random_dynamic_speed_ratio.setValue1(  i_active_color_random_dynamic_speed_ratio);


            //데이터를 그린다.
            sync_ui_background_color();
            // The color and size syncs below have no null checks, which holds here because every
            // field was just written through.
            sync_ui_normal_foreground_color();
            sync_ui_active_foreground_color();
            sync_ui_normal_outline_color();
            sync_ui_active_outline_color();
            sync_ui_normal_outline_size();
            sync_ui_active_outline_size();

            // Method, count and ratio syncs update both the button labels and both samples.
            sync_ui_ve_normal_color_method();
            sync_ui_ve_active_color_method();
            sync_ui_ve_normal_outline_color_method();
            sync_ui_ve_active_outline_color_method();
            sync_ui_ve_active_color_random_dynamic_number();
            sync_ui_ve_active_color_random_dynamic_speed_ratio();

            // The two outline size method syncs only set button text; the samples learn the new
            // size methods when onclick_color_theme_* calls sync_ui_tv_* right after this method.
            sync_ui_by_setting_ve_normal_outline_size_method();
            sync_ui_by_setting_ve_active_outline_size_method();

        } catch (JSONException je) {
        } catch (IOException e) {
        } finally {
            // Closing the asset stream also ends the readers over it.
            if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
        }




    }

    /**
     * Applies theme 1: animates its button, shows a toast naming the theme, copies the asset into
     * the settings, redraws both samples from all fields and then animates the sample wrappers.
     * The sample redraws come after set_color_theme_json so that they read the values just
     * written.
     */
    public void onclick_color_theme_1(View v)
    {

        // The MovingView fields are null when the layout has no matching id, in which case the
        // animation is skipped.
        if(movingView_color_theme_1!=null){
            movingView_color_theme_1.moveSelectOneView();
        }

        // The toast is shown before the theme is loaded, so it appears even if the asset cannot be
        // read.
        World.getInstance().Toast(getString(R.string.apply_color_theme_1));
        set_color_theme_json("settings/color_theme_1.json");
        // sync_ui_tv_* copy every field onto the samples in one pass, which also carries the
        // outline size methods that the individual sync methods do not pass to the samples.
        sync_ui_tv_normal_color_sample();
        sync_ui_tv_active_color_sample();
        // The sample wrappers are animated last, once the samples hold the new theme.
        if(movingView_color_sample_normal!=null){
            movingView_color_sample_normal.moveSelectOneView();
        }
        if(movingView_color_sample_active!=null){
            movingView_color_sample_active.moveSelectOneView();
        }


    }

    /**
     * Same sequence as theme 1, using color_theme_2.json and the second theme wrapper.
     */
    public void onclick_color_theme_2(View v)
    {

        if(movingView_color_theme_2!=null){
            movingView_color_theme_2.moveSelectOneView();
        }

        World.getInstance().Toast(getString(R.string.apply_color_theme_2));
        set_color_theme_json("settings/color_theme_2.json");
        sync_ui_tv_normal_color_sample();
        sync_ui_tv_active_color_sample();

        if(movingView_color_sample_normal!=null){
            movingView_color_sample_normal.moveSelectOneView();
        }
        if(movingView_color_sample_active!=null){
            movingView_color_sample_active.moveSelectOneView();
        }
    }
    /**
     * Same sequence as theme 1, using color_theme_3.json and the third theme wrapper.
     */
    public void onclick_color_theme_3(View v)
    {

        if(movingView_color_theme_3!=null){
            movingView_color_theme_3.moveSelectOneView();
        }

        World.getInstance().Toast(getString(R.string.apply_color_theme_3));
        set_color_theme_json("settings/color_theme_3.json");
        sync_ui_tv_normal_color_sample();
        sync_ui_tv_active_color_sample();
        if(movingView_color_sample_normal!=null){
            movingView_color_sample_normal.moveSelectOneView();
        }
        if(movingView_color_sample_active!=null){
            movingView_color_sample_active.moveSelectOneView();
        }
    }

    /**
     * Same sequence as theme 1, using color_theme_4.json and the fourth theme wrapper.
     */
    public void onclick_color_theme_4(View v)
    {

        if(movingView_color_theme_4!=null){
            movingView_color_theme_4.moveSelectOneView();
        }

        World.getInstance().Toast(getString(R.string.apply_color_theme_4));
        set_color_theme_json("settings/color_theme_4.json");
        sync_ui_tv_normal_color_sample();
        sync_ui_tv_active_color_sample();
        if(movingView_color_sample_normal!=null){
            movingView_color_sample_normal.moveSelectOneView();
        }
        if(movingView_color_sample_active!=null){
            movingView_color_sample_active.moveSelectOneView();
        }
    }

    /**
     * Reads the outline size method settings straight from ThisDatabase so their buttons are
     * labelled while the view is created, before any subscription delivers. Returns early, leaving
     * both labels as in the layout, when the database singleton is not available.
     */
    void init(){
        ThisDatabase db = ThisDatabase.Companion.getInstance();
        if(db==null){
            return;
        }
        db.getSetting_ve_background_color();
        db.getSetting_ve_normal_foreground_color();
        db.getSetting_ve_active_foreground_color();
        db.getSetting_ve_normal_outline_color();
        db.getSetting_ve_active_outline_color();

        db.getSetting_ve_normal_outline_size();
        db.getSetting_ve_active_outline_size();

        db.getSetting_ve_normal_color_method();
        db.getSetting_ve_active_color_method();

        // The two outline size methods are kept so they can be null-checked before being stored in
        // the fields.
        TSETTING normal_outline_size_method =  db.getSetting_ve_normal_outline_size_method();
        TSETTING active_outline_size_method =  db.getSetting_ve_active_outline_size_method();

        db.getSetting_ve_normal_outline_color_method();
        db.getSetting_ve_active_outline_color_method();

        db.getSetting_ve_active_color_random_dynamic_number();
        db.getSetting_ve_active_color_random_dynamic_speed_ratio();


        // A field is replaced only when the database returned a setting; the two sync calls below
        // read the fields without a null check, so each must hold a TSETTING by then.
        if(normal_outline_size_method != null){
            setting_ve_normal_outline_size_method = db.getSetting_ve_normal_outline_size_method();
        }

        if(active_outline_size_method != null){
            setting_ve_active_outline_size_method = db.getSetting_ve_active_outline_size_method();
        }

        //버튼에 반영함.
        sync_ui_by_setting_ve_normal_outline_size_method();
        sync_ui_by_setting_ve_active_outline_size_method();

    }

    /**
     * Opens the color method dialog for normal text with the stored value preselected. The
     * visibility flags passed in order are none false, dynamic true, remember for messagebox true
     * and remember for status bar false. On confirm the chosen index becomes the new value and is
     * pushed to the button and both samples. The setting must be loaded, since getValue1 is read
     * for the preselection.
     */
    public void onclick_method_color_normal(View v)
    {

        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_remember_for_messagebox = true;
        boolean enable_remember_for_status_bar = false;

        boolean enable_none = false;


        showSelectColorMethod(
                enable_none,
                enable_dynamic,
                enable_remember_for_messagebox,
                enable_remember_for_status_bar,
                  this.setting_ve_normal_color_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //색상 방식 설정
                        setting_ve_normal_color_method.setValue1(which);
                        //화면에 반영
                        sync_ui_ve_normal_color_method();
                    }
                },null
        );


    }

    /**
     * Same as the normal text color method, except that the status bar option is enabled as well.
     */
    public void onclick_method_color_active(View v)
    {


        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_remember_for_messagebox = true;
        boolean enable_remember_for_status_bar = true;

        boolean enable_none = false;



        showSelectColorMethod(
                enable_none,
                enable_dynamic,
                enable_remember_for_messagebox,
                enable_remember_for_status_bar,
                  this.setting_ve_active_color_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //색상 방식 설정
                        setting_ve_active_color_method.setValue1(which);

                        //화면에 반영
                        sync_ui_ve_active_color_method();


                    }
                },null
        );
    }

    /**
     * Opens DialogColorNumber at the stored count. The confirmed number is stored unclamped; only
     * what the button and samples receive is clamped to 1..12 by
     * sync_ui_ve_active_color_random_dynamic_number.
     */
    void onclick_color_number(View v)
    {



        showSelectColorNumber(
                  this.setting_ve_active_color_random_dynamic_number.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //색상 개수를 설정
                        setting_ve_active_color_random_dynamic_number.setValue1(which);

                        //화면에 반영
                        sync_ui_ve_active_color_random_dynamic_number();
                    }
                },null
        );
    }

    /**
     * Opens DialogSpeedRatio at the stored ratio; the confirmed value is stored unclamped and
     * clamped to 0..100 only for display and preview.
     */
    void onclick_speed_ratio(View v)
    {
        showSelectSpeedRatio(
                this.setting_ve_active_color_random_dynamic_speed_ratio.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //속도 비율 설정
                        setting_ve_active_color_random_dynamic_speed_ratio.setValue1(which);

                        //화면에 반영
                        sync_ui_ve_active_color_random_dynamic_speed_ratio();
                    }
                },null
        );
    }


    /**
     * Uses the same flags as the normal text color method: none hidden, dynamic and messagebox
     * shown, status bar hidden.
     */
    public void onclick_method_color_outline_normal(View v)
    {


        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_remember_for_messagebox = true;
        boolean enable_remember_for_status_bar = false;

        boolean enable_none = false;



        showSelectColorMethod(
                enable_none,
                enable_dynamic,
                enable_remember_for_messagebox,
                enable_remember_for_status_bar ,
                  this.setting_ve_normal_outline_color_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {


                        setting_ve_normal_outline_color_method.setValue1(which);

                        //화면에 반영
                        sync_ui_ve_normal_outline_color_method();
                    }
                },null
        );
    }

    /**
     * Same flags as the normal outline, so unlike the active text color method the status bar
     * option stays hidden.
     */
    public void onclick_method_color_outline_active(View v)
    {


        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_remember_for_messagebox = true;
        boolean enable_remember_for_status_bar = false;

        boolean enable_none = false;


        showSelectColorMethod(
                enable_none,
                enable_dynamic,
                enable_remember_for_messagebox,
                enable_remember_for_status_bar ,
                this.setting_ve_active_outline_color_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //색상 방식 설정
                        setting_ve_active_outline_color_method.setValue1(which);

                        //화면에 반영
                        sync_ui_ve_active_outline_color_method();
                    }
                },null
        );
    }



    /**
     * Opens the outline width method dialog with the stored value preselected. The four flags are
     * passed in order to setVisibility: none, dynamic and fix true, random false.
     */
    public void onclick_method_normal_outline_size(View v)
    {

        boolean enable_none = true;
        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_fix = true;
        boolean enable_random = false;

        showSelectOutlineWidthMethod(
                enable_none,
                enable_dynamic,
                enable_fix,
                enable_random,
                  this.setting_ve_normal_outline_size_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //크기 방식 설정
                        setting_ve_normal_outline_size_method.setValue1(which);

                        //화면에 반영
                        sync_ui_by_setting_ve_normal_outline_size_method();
                    }
                },null
        );
    }
    /**
     * Same dialog and flags as the normal outline size method, writing the active setting instead.
     */
    public void onclick_method_active_outline_size(View v)
    {

        boolean enable_none = true;
        boolean enable_dynamic = true; //실시간 변경에 대한.
        boolean enable_fix = true;
        boolean enable_random = false;

        showSelectOutlineWidthMethod(
                enable_none,
                enable_dynamic,
                enable_fix,
                enable_random,
                  this.setting_ve_active_outline_size_method.getValue1(),
                new SelectMethodClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                        //크기 방식 설정
                        setting_ve_active_outline_size_method.setValue1(which);

                        //화면에 반영
                        sync_ui_by_setting_ve_active_outline_size_method();
                    }
                },null
        );
    }

    /**
     * Opens DialogOutlineSize at the stored normal outline size; the confirmed value is stored and
     * shown as the button's percent label and on both samples.
     */
    public void onclick_normal_outline_size(View v)
    {

        showOutlineSizeDialog(this.setting_ve_normal_outline_size.getValue1(),
                new SelectMethodClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setting_ve_normal_outline_size.setValue1(which);

                        sync_ui_normal_outline_size();
                    }
                },null
        );

    }

    /**
     * Same flow as the normal outline size, for the active outline size.
     */
    public void onclick_active_outline_size(View v)
    {
        showOutlineSizeDialog(this.setting_ve_active_outline_size.getValue1(),
                new SelectMethodClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setting_ve_active_outline_size.setValue1(which);

                        sync_ui_active_outline_size();
                    }
                },null
        );
    }

    /**
     * Maps a method number to its label: 1 fix, 2 random fix, 3 random dynamic, and any other
     * value, including 0 and negatives, none. Every method button on this page, for colors and
     * sizes alike, takes its text from here.
     */
    String get_string_by_outline_size_method(int method)
    {
        String result;
        switch (method){
            case 1: //고정
                result = getString(R.string.method_fix);
                break;
            case 2: //랜덤 고정
                result = getString(R.string.method_random_fix);
                break;
            case 3: //랜덤 다이나믹
                result = getString(R.string.method_random_dynamic);
                break;
            default: //없음.
                result = getString(R.string.method_none);
                break;
        }
        return result;
    }

    /**
     * Stores the picker's confirmed background color in the in-memory setting and repaints the
     * swatch and samples; the setting must already be loaded, since setValue1 is called on the
     * field directly.
     */
    public void onchange_ve_background_color(int background_color)
    {

        //설정값에 반영 및 그린다.
        setting_ve_background_color.setValue1(background_color);
        sync_ui_background_color();

    }

    /**
     * Same pattern for the normal text color: store, then repaint swatch and both samples.
     */
    public void onchange_ve_normal_foreground_color(int nforeground_color)
    {
        //설정값에 반영 및 그린다.
        setting_ve_normal_foreground_color.setValue1(nforeground_color);
        sync_ui_normal_foreground_color();

    }

    /**
     * Same pattern for the active text color.
     */
    public void onchange_setting_ve_active_foreground_color(int active_foreground_color)
    {
        //설정값에 반영 및 그린다.
        setting_ve_active_foreground_color.setValue1( active_foreground_color);
        sync_ui_active_foreground_color();

    }

    /**
     * Same pattern for the normal outline color.
     */
    public void onchange_setting_ve_normal_outline_color(int outline_normal_color)
    {
        //설정값에 반영 및 그린다.
        setting_ve_normal_outline_color.setValue1(outline_normal_color);
        sync_ui_normal_outline_color();

    }

    /**
     * Same pattern for the active outline color.
     */
    public void onchange_setting_ve_active_outline_color(int outline_active_color)
    {
        //설정값에 반영 및 그린다.
        setting_ve_active_outline_color.setValue1( outline_active_color);
        sync_ui_active_outline_color();

    }

    /**
     * Opens a circular color wheel starting at the stored background color, or at white when the
     * setting has not arrived yet. Live selection only toasts the hex value; only the positive
     * button writes the color, through onchange_ve_background_color, and the negative button
     * closes without changes.
     */
    public void onclick_ll_color_background(View v) {

        FragmentActivity modalActivity = getActivity();

        int initialColorSelection = Color.WHITE;

        // The field is null before the first subscription delivery, so the picker starts at white
        // instead of failing.
        if(setting_ve_background_color!=null){
            initialColorSelection = setting_ve_background_color.getValue1();
        }


        // Button labels come from string resources so they follow the device language.
        String strPositive = getResources().getString(R.string.choose_positive);
        String strNegative = getResources().getString(R.string.choose_negative);



        // The dialog is built on the hosting activity, so this handler expects the page to be
        // attached when the row is tapped.
        AlertDialog dlg =  ColorPickerDialogBuilder
                .with(modalActivity)
                .setTitle("") //Set the color selection title.
                .initialColor(initialColorSelection) //Set the color that should be selected from the start
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE) //Set how the picker should look like.
                .density(8)//Set how many color should be drawn in the picker
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Example: picking opaque red gives -65536; Integer.toHexString turns it into
                    // "ffff0000", shown as 0xFFFF0000.
                    @Override
                    public void onColorSelected(int selectedColor) {
                        //현재색을 화면에 보여줌.
                        World.getInstance().Toast( "0x"+Integer.toHexString(selectedColor).toUpperCase());
                    }
                })
                .setPositiveButton(strPositive, new ColorPickerClickListener() {
                    // selectedColor is the confirmed ARGB value; it reaches the setting only
                    // through this button.
                    @Override public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        //버튼을 선택했을 때는, 색깔값을 설정한다.
                        onchange_ve_background_color( selectedColor);
                    }
                })
                .setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //아무것도 안함.

                    }
                })
                .build();
        // A dim amount of 0 keeps the page behind at full brightness, so the swatches and samples
        // stay visible while a color is chosen.
        dlg.getWindow().setDimAmount(0);
        dlg.show();


    }

    /**
     * Same picker flow as the background row, for the normal text color: starts at the stored
     * value or white and writes through onchange_ve_normal_foreground_color.
     */
    public void onclick_ll_color_normal_foreground(View v)
    {
        FragmentActivity modalActivity = getActivity();


        int initialColorSelection = Color.WHITE;

        if(setting_ve_normal_foreground_color!=null){
            initialColorSelection = setting_ve_normal_foreground_color.getValue1();
        }


        String strPositive = getResources().getString(R.string.choose_positive);
        String strNegative = getResources().getString(R.string.choose_negative);


        AlertDialog dlg =  ColorPickerDialogBuilder
                .with(modalActivity)
                .setTitle("") //Set the color selection title.
                .initialColor(initialColorSelection) //Set the color that should be selected from the start
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE) //Set how the picker should look like.
                .density(8)//Set how many color should be drawn in the picker
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        //현재색을 화면에 보여줌.
                        World.getInstance().Toast( "0x"+Integer.toHexString(selectedColor).toUpperCase());
                    }
                })
                .setPositiveButton(strPositive, new ColorPickerClickListener() {
                    // Confirming stores and redraws through the same onchange path that other
                    // callers use.
                    @Override public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        //이 색을 설정하고 화면에 반영
                        onchange_ve_normal_foreground_color( selectedColor);

                    }
                })
                .setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .build();
        // Undimmed for the same reason as the background picker.
        dlg.getWindow().setDimAmount(0);
        dlg.show();

    }

    /**
     * Same picker flow for the active text color, writing through
     * onchange_setting_ve_active_foreground_color.
     */
    public void onclick_ll_color_active_foreground(View v)
    {
        FragmentActivity modalActivity = getActivity();


        int initialColorSelection = Color.WHITE;

        if(setting_ve_active_foreground_color!=null){
            initialColorSelection = setting_ve_active_foreground_color.getValue1();
        }


        String strPositive = getResources().getString(R.string.choose_positive);
        String strNegative = getResources().getString(R.string.choose_negative);

        AlertDialog dlg =  ColorPickerDialogBuilder
                .with(modalActivity)
                .setTitle("") //Set the color selection title.
                .initialColor(initialColorSelection) //Set the color that should be selected from the start
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE) //Set how the picker should look like.
                .density(8)//Set how many color should be drawn in the picker
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        //현재색을 화면에 보여줌.
                        World.getInstance().Toast( "0x"+Integer.toHexString(selectedColor).toUpperCase());

                    }
                })
                .setPositiveButton(strPositive, new ColorPickerClickListener() {
                    @Override public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        //이 색을 설정
                        onchange_setting_ve_active_foreground_color( selectedColor);

                    }
                })
                .setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build();
        dlg.getWindow().setDimAmount(0);
        dlg.show();

    }

    /**
     * Same picker flow for the normal outline color, writing through
     * onchange_setting_ve_normal_outline_color.
     */
    public void onclick_ll_normal_outline_color(View v)
    {
        FragmentActivity modalActivity = getActivity();


        int initialColorSelection = Color.WHITE;

        if(setting_ve_normal_outline_color!=null){
            initialColorSelection = setting_ve_normal_outline_color.getValue1();
        }



        String strPositive = getResources().getString(R.string.choose_positive);
        String strNegative = getResources().getString(R.string.choose_negative);

        AlertDialog dlg =  ColorPickerDialogBuilder
                .with(modalActivity)
                .setTitle("") //Set the color selection title.
                .initialColor(initialColorSelection) //Set the color that should be selected from the start
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE) //Set how the picker should look like.
                .density(8)//Set how many color should be drawn in the picker
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        //현재색을 화면에 보여줌.
                        World.getInstance().Toast( "0x"+Integer.toHexString(selectedColor).toUpperCase());


                    }
                })
                .setPositiveButton(strPositive, new ColorPickerClickListener() {
                    @Override public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        //이 색을 설정
                        onchange_setting_ve_normal_outline_color( selectedColor);

                    }
                })
                .setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                })
                .build();
        dlg.getWindow().setDimAmount(0);
        dlg.show();
    }

    /**
     * Same picker flow for the active outline color, writing through
     * onchange_setting_ve_active_outline_color.
     */
    public void onclick_ll_active_outline_color(View v)
    {
        FragmentActivity modalActivity = getActivity();


        int initialColorSelection = Color.WHITE;

        if(setting_ve_active_outline_color!=null){
            initialColorSelection = setting_ve_active_outline_color.getValue1();
        }


        String strPositive = getResources().getString(R.string.choose_positive);
        String strNegative = getResources().getString(R.string.choose_negative);

        AlertDialog dlg =  ColorPickerDialogBuilder
                .with(modalActivity)
                .setTitle("") //Set the color selection title.
                .initialColor(initialColorSelection) //Set the color that should be selected from the start
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE) //Set how the picker should look like.
                .density(8)//Set how many color should be drawn in the picker
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        //현재색을 화면에 보여줌.
                        World.getInstance().Toast( "0x"+Integer.toHexString(selectedColor).toUpperCase());

                    }
                })
                .setPositiveButton(strPositive, new ColorPickerClickListener() {
                    @Override public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                        //이 색을 설정
                        onchange_setting_ve_active_outline_color( selectedColor);

                    }
                })
                .setNegativeButton(strNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build();
        dlg.getWindow().setDimAmount(0);
        dlg.show();
    }


    /**
     * Persists the in-memory settings and drops the subscriptions before the base class tears down
     * the view. The update runs before clean so the values written are the ones this page last
     * held.
     */
    @Override
    public void onDestroyView() {


        update_setting_values();

        clean();
        super.onDestroyView();
    }

    /**
     * Clears the subscriptions again; clear() on an empty CompositeDisposable does nothing, so
     * repeating it after onDestroyView does no harm.
     */
    @Override
    public void onDestroy() {
        clean();
        super.onDestroy();
    }

    /**
     * Every pause writes all fifteen settings to the database and stops listening; onResume
     * subscribes again, and each BehaviorSubject then replays its latest value so the fields and
     * views catch up.
     */
    @Override
    public void onPause() {
        update_setting_values();
        clean();

        super.onPause();
    }

    /**
     * Paired with onPause, this keeps the subscriptions active only while the page is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        begin();
    }

    /**
     * Stops receiving setting updates by clearing the subscriptions.
     */
    private void clean() {
        disconnect_world();
    }

    /**
     * Starts receiving setting updates; called from onResume only.
     */
    private void begin() {
        connect_world();
    }

    ///////////////////////////////////////////////   [Connect Data]   ///////////////////////////////////////////////////////

    private void connect_world() {
        // Each observer forwards onNext to the matching on_change_* method, which stores the
        // TSETTING and redraws. Errors and completion are ignored, and either one ends that
        // observer's subscription without touching the views. The observers are created anew on
        // each call because a DisposableObserver can be subscribed only once.
        DisposableObserver<TSETTING> val_setting_ve_background_color = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_background_color(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // The remaining observers follow the same pattern, one per setting, each calling its own
        // on_change_* method.
        DisposableObserver<TSETTING> val_setting_ve_normal_foreground_color = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_normal_foreground_color(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        DisposableObserver<TSETTING> val_setting_ve_active_foreground_color = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_foreground_color(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        DisposableObserver<TSETTING> val_setting_ve_normal_outline_color = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {
                page_setting_color.this.on_change_ve_normal_outline_color(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_outline_color = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_outline_color(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        // Observers for the four color methods.
        DisposableObserver<TSETTING> val_setting_ve_normal_color_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_normal_color_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_color_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_color_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        DisposableObserver<TSETTING> val_setting_ve_normal_outline_color_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {
                page_setting_color.this.on_change_ve_normal_outline_color_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_outline_color_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_outline_color_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        // Observers for the two outline size methods and the two outline sizes.
        DisposableObserver<TSETTING> val_setting_ve_normal_outline_size_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {
                page_setting_color.this.on_change_ve_normal_outline_size_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_outline_size_method = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_outline_size_method(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_normal_outline_size = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {
                page_setting_color.this.on_change_ve_normal_outline_size(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_outline_size = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_outline_size(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        // Observers for the random-dynamic count and speed ratio.
        DisposableObserver<TSETTING> val_setting_ve_active_color_random_dynamic_number = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {
                page_setting_color.this.on_change_ve_active_color_random_dynamic_number(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        DisposableObserver<TSETTING> val_setting_ve_active_color_random_dynamic_speed_ratio = new DisposableObserver<TSETTING>() {
            @Override
            public void onNext(TSETTING value) {

                page_setting_color.this.on_change_ve_active_color_random_dynamic_speed_ratio(value);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };


        // ThisDatabase.Companion.getInstance() is used here without the null check that init()
        // has, so the singleton must exist when the page resumes. observeOn(mainThread) moves
        // every delivery, including the replayed current value, onto the UI thread, and
        // subscribeWith returns the observer itself so it can be added to compositeDisposable.
        BehaviorSubject<TSETTING> val_bs_setting_ve_background_color = ThisDatabase.Companion.getInstance().get_sc_value_ve_background_color();
        compositeDisposable.add(
                val_bs_setting_ve_background_color
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_background_color
                        )
        );


        // Text color subjects are subscribed in the same way; each pairs with the observer of the
        // same setting.
        BehaviorSubject<TSETTING> val_bs_setting_ve_normal_foreground_color = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_foreground_color();
        compositeDisposable.add(
                val_bs_setting_ve_normal_foreground_color
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_foreground_color
                        )
        );


        BehaviorSubject<TSETTING> val_bs_setting_ve_active_foreground_color = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_foreground_color();
        compositeDisposable.add(
                val_bs_setting_ve_active_foreground_color
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_foreground_color
                        )
        );


        // Outline color subjects.
        BehaviorSubject<TSETTING> val_bs_ve_normal_outline_color = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_outline_color();
        compositeDisposable.add(
                val_bs_ve_normal_outline_color
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_outline_color
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_active_outline_color = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_outline_color();
        compositeDisposable.add(
                val_bs_ve_active_outline_color
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_outline_color
                        )
        );



        // Color method subjects for text and outlines.
        BehaviorSubject<TSETTING> val_bs_ve_normal_color_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_color_method();
        compositeDisposable.add(
                val_bs_ve_normal_color_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_color_method
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_active_color_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_color_method();
        compositeDisposable.add(
                val_bs_ve_active_color_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_color_method
                        )
        );

        BehaviorSubject<TSETTING> val_bs_ve_normal_outline_color_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_outline_color_method();
        compositeDisposable.add(
                val_bs_ve_normal_outline_color_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_outline_color_method
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_active_outline_color_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_outline_color_method();
        compositeDisposable.add(
                val_bs_ve_active_outline_color_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_outline_color_method
                        )
        );

        // Outline size method and outline size subjects.
        BehaviorSubject<TSETTING> val_bs_ve_normal_outline_size_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_outline_size_method();
        compositeDisposable.add(
                val_bs_ve_normal_outline_size_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_outline_size_method
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_active_outline_size_method = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_outline_size_method();
        compositeDisposable.add(
                val_bs_ve_active_outline_size_method
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_outline_size_method
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_normal_outline_size = ThisDatabase.Companion.getInstance().get_sc_value_ve_normal_outline_size();
        compositeDisposable.add(
                val_bs_ve_normal_outline_size
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_normal_outline_size
                        )
        );


        BehaviorSubject<TSETTING> val_bs_ve_active_outline_size = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_outline_size();
        compositeDisposable.add(
                val_bs_ve_active_outline_size
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_outline_size
                        )
        );


        // Random-dynamic count and speed ratio subjects, the last two of the fifteen.
        BehaviorSubject<TSETTING> val_bs_ve_active_color_random_dynamic_number = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_color_random_dynamic_number();
        compositeDisposable.add(
                val_bs_ve_active_color_random_dynamic_number
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_color_random_dynamic_number
                        )
        );

        BehaviorSubject<TSETTING> val_bs_ve_active_color_random_dynamic_speed_ratio = ThisDatabase.Companion.getInstance().get_sc_value_ve_active_color_random_dynamic_speed_ratio();
        compositeDisposable.add(
                val_bs_ve_active_color_random_dynamic_speed_ratio
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                val_setting_ve_active_color_random_dynamic_speed_ratio
                        )
        );

    }

    /**
     * Disposes every subscription added since the last clear; after this no on_change_* call
     * arrives until connect_world runs again.
     */
    private void disconnect_world() {
        compositeDisposable.clear();
    }

    /**
     * Replaces the field with the delivered TSETTING, so later setValue1 calls write into that
     * object, then repaints. RxJava 2 subjects do not emit null, so the field holds a value from
     * here on.
     */
    public void on_change_ve_background_color(TSETTING val)
    {

        setting_ve_background_color = val;

        sync_ui_background_color();

    }

    /**
     * Same store-and-repaint step for the normal text color.
     */
    public void on_change_ve_normal_foreground_color(TSETTING val)
    {

        setting_ve_normal_foreground_color = val;

        sync_ui_normal_foreground_color();

    }


    /**
     * Same step for the active text color.
     */
    public void on_change_ve_active_foreground_color(TSETTING val)
    {

        setting_ve_active_foreground_color = val;

        sync_ui_active_foreground_color();

    }



    /**
     * Same step for the normal outline color.
     */
    public void on_change_ve_normal_outline_color(TSETTING val)
    {

        setting_ve_normal_outline_color = val;

        sync_ui_normal_outline_color();

    }


    /**
     * Same step for the active outline color.
     */
    public void on_change_ve_active_outline_color(TSETTING val)
    {

        setting_ve_active_outline_color = val;

        sync_ui_active_outline_color();

    }



    /**
     * Stores the color method and refreshes its label and the samples.
     */
    public void on_change_ve_normal_color_method(TSETTING val)
    {
        setting_ve_normal_color_method = val;
        sync_ui_ve_normal_color_method();
    }

    public void on_change_ve_active_color_method(TSETTING val)
    {
        setting_ve_active_color_method = val;
        sync_ui_ve_active_color_method();
    }

    public void on_change_ve_normal_outline_color_method(TSETTING val)
    {
        setting_ve_normal_outline_color_method = val;
        sync_ui_ve_normal_outline_color_method();
    }

    public void on_change_ve_active_outline_color_method(TSETTING val)
    {
        setting_ve_active_outline_color_method = val;
        sync_ui_ve_active_outline_color_method();
    }


    /**
     * Stores the outline size method; its sync method only relabels the button.
     */
    public void on_change_ve_normal_outline_size_method(TSETTING val)
    {
        setting_ve_normal_outline_size_method = val;
        sync_ui_by_setting_ve_normal_outline_size_method();
    }

    public void on_change_ve_active_outline_size_method(TSETTING val)
    {
        setting_ve_active_outline_size_method = val;
        sync_ui_by_setting_ve_active_outline_size_method();
    }

    /**
     * Stores the raw count; clamping happens only inside the sync method.
     */
    public void on_change_ve_active_color_random_dynamic_number(TSETTING val)
    {
        setting_ve_active_color_random_dynamic_number = val;
        sync_ui_ve_active_color_random_dynamic_number();
    }

    /**
     * Stores the raw speed ratio; clamping happens only inside the sync method.
     */
    public void on_change_ve_active_color_random_dynamic_speed_ratio(TSETTING val)
    {
        setting_ve_active_color_random_dynamic_speed_ratio = val;
        sync_ui_ve_active_color_random_dynamic_speed_ratio();
    }

    /**
     * Stores the outline size and refreshes its percent label and the samples.
     */
    public void on_change_ve_normal_outline_size(TSETTING val)
    {
        setting_ve_normal_outline_size = val;
        sync_ui_normal_outline_size();
    }

    public void on_change_ve_active_outline_size(TSETTING val)
    {
        setting_ve_active_outline_size = val;
        sync_ui_active_outline_size();
    }

    /**
     * Copies all fifteen settings onto the normal sample in one pass and redraws it. The reads run
     * in order inside one try, so the first null field throws, the catch swallows it, and every
     * value from that point keeps its default.
     */
    public void sync_ui_tv_normal_color_sample()
    {
        //Text모드 설정
        //일반모드 / active모드

        // 설정값을 읽지 못한 항목은 아래 기본값을 사용한다.
        int _background_color   = Color.WHITE;
        int _foreground_color   = Color.BLACK;
        int _active_color       = Color.BLACK;
        int _outline_normal_color    = Color.BLACK;
        int _outline_active_color      = Color.BLACK;


        // Default methods: normal text 1, active text 3, normal outline color 1, active outline
        // color 2.
        int _method_foreground_color = 1;
        int _method_active_color = 3;
        int _method_outline_normal_color = 1;
        int _method_outline_active_color = 2;

        int _method_outline_normal_size = 1;
        int _method_outline_active_size = 2;


        // Default outline sizes are 10, count 5 and speed ratio 20.
        int _outline_normal_size = 10;
        int _outline_active_size = 10;

        int _dynamic_current_n = 5;
        int _dynamic_speed_ratio = 20;

        // Example: if only setting_ve_normal_outline_color is still null, background, normal and
        // active text colors come from the settings, while outline colors stay black, methods stay
        // 1, 3, 1, 2, size methods 1 and 2, sizes 10, count 5 and ratio 20.
        try {
            _background_color = setting_ve_background_color.getValue1();
            _foreground_color = setting_ve_normal_foreground_color.getValue1();
            _active_color = setting_ve_active_foreground_color.getValue1();
            _outline_normal_color = setting_ve_normal_outline_color.getValue1();
            _outline_active_color = setting_ve_active_outline_color.getValue1();

            _method_foreground_color = setting_ve_normal_color_method.getValue1();
            _method_active_color = setting_ve_active_color_method.getValue1();
            _method_outline_normal_color = setting_ve_normal_outline_color_method.getValue1();
            _method_outline_active_color = setting_ve_active_outline_color_method.getValue1();

            _method_outline_normal_size = setting_ve_normal_outline_size_method.getValue1();
            _method_outline_active_size = setting_ve_active_outline_size_method.getValue1();
            _outline_normal_size = setting_ve_normal_outline_size.getValue1();
            _outline_active_size = setting_ve_active_outline_size.getValue1();

            _dynamic_current_n = setting_ve_active_color_random_dynamic_number.getValue1();
            _dynamic_speed_ratio = setting_ve_active_color_random_dynamic_speed_ratio.getValue1();
        }catch(Exception e){

        }


        // The setters run whether or not the try finished, so the sample receives a complete set
        // of values either way.
        tv_normal_color_sample.set_background_color(_background_color);
        tv_normal_color_sample.set_normal_text_color(_foreground_color);
        tv_normal_color_sample.set_active_text_color(_active_color);
        tv_normal_color_sample.set_outline_normal_color(_outline_normal_color);
        tv_normal_color_sample.set_outline_active_color(_outline_active_color);

        tv_normal_color_sample.set_normal_color_method(_method_foreground_color);
        tv_normal_color_sample.set_active_color_method(_method_active_color);

        tv_normal_color_sample.set_outline_normal_color_method(   _method_outline_normal_color );
        tv_normal_color_sample.set_outline_active_color_method(   _method_outline_active_color );

        tv_normal_color_sample.set_outline_normal_size_method(_method_outline_normal_size );
        tv_normal_color_sample.set_outline_active_size_method(_method_outline_active_size );

        tv_normal_color_sample.set_outline_normal_size( _outline_normal_size );
        tv_normal_color_sample.set_outline_active_size( _outline_active_size);

        tv_normal_color_sample.set_outline_color_random_dynamic_number(_dynamic_current_n );
        tv_normal_color_sample.set_outline_color_random_dynamic_speed_ratio( _dynamic_speed_ratio);

        tv_normal_color_sample.set_text_mode(1); //일반 모드 테스트

        // invalidate() requests a redraw; the active sample instead ends with beginActiveShow.
        tv_normal_color_sample.invalidate();

    }


    /**
     * Same defaults and read order as the normal sample, but the sample is put in text mode 2 and
     * beginActiveShow is called instead of invalidate.
     */
    public void sync_ui_tv_active_color_sample()
    {

        //Text모드 설정
        //일반모드 / active모드

        // 설정값을 읽지 못한 항목은 아래 기본값을 사용한다.
        int _background_color = Color.WHITE;
        int _foreground_color = Color.BLACK;
        int _active_color     = Color.BLACK;
        int _outline_normal_color    = Color.BLACK;
        int _outline_active_color      = Color.BLACK;


        int _method_foreground_color = 1;
        int _method_active_color = 3;
        int _method_outline_normal_color = 1;
        int _method_outline_active_color = 2;

        int _method_outline_normal_size = 1;
        int _method_outline_active_size = 2;


        int _outline_normal_size = 10;
        int _outline_active_size = 10;

        int _dynamic_current_n = 5;
        int _dynamic_speed_ratio = 20;

        // A null field stops the reads at that point, exactly as in the normal sample.
        try {
            _background_color = setting_ve_background_color.getValue1();
            _foreground_color = setting_ve_normal_foreground_color.getValue1();
            _active_color = setting_ve_active_foreground_color.getValue1();
            _outline_normal_color = setting_ve_normal_outline_color.getValue1();
            _outline_active_color = setting_ve_active_outline_color.getValue1();

            _method_foreground_color = setting_ve_normal_color_method.getValue1();
            _method_active_color = setting_ve_active_color_method.getValue1();
            _method_outline_normal_color = setting_ve_normal_outline_color_method.getValue1();
            _method_outline_active_color = setting_ve_active_outline_color_method.getValue1();

            _method_outline_normal_size = setting_ve_normal_outline_size_method.getValue1();
            _method_outline_active_size = setting_ve_active_outline_size_method.getValue1();
            _outline_normal_size = setting_ve_normal_outline_size.getValue1();
            _outline_active_size = setting_ve_active_outline_size.getValue1();

            _dynamic_current_n = setting_ve_active_color_random_dynamic_number.getValue1();
            _dynamic_speed_ratio = setting_ve_active_color_random_dynamic_speed_ratio.getValue1();
        }catch(Exception e){

        }


        // Setter order matches the normal sample, so both previews receive the same values.
        tv_active_color_sample.set_background_color(_background_color);
        tv_active_color_sample.set_normal_text_color(_foreground_color);
        tv_active_color_sample.set_active_text_color(_active_color);
        tv_active_color_sample.set_outline_normal_color(_outline_normal_color);
        tv_active_color_sample.set_outline_active_color(_outline_active_color);

        tv_active_color_sample.set_normal_color_method(_method_foreground_color);
        tv_active_color_sample.set_active_color_method(_method_active_color);

        tv_active_color_sample.set_outline_normal_color_method(   _method_outline_normal_color );
        tv_active_color_sample.set_outline_active_color_method(    _method_outline_active_color );

        tv_active_color_sample.set_outline_normal_size_method(   _method_outline_normal_size);
        tv_active_color_sample.set_outline_active_size_method(    _method_outline_active_size );

        tv_active_color_sample.set_outline_normal_size( _outline_normal_size );
        tv_active_color_sample.set_outline_active_size( _outline_active_size);

        tv_active_color_sample.set_outline_color_random_dynamic_number( _dynamic_current_n );
        tv_active_color_sample.set_outline_color_random_dynamic_speed_ratio( _dynamic_speed_ratio);

        tv_active_color_sample.set_text_mode(2); //Active 모드 테스트

        tv_active_color_sample.beginActiveShow();

    }


    /**
     * Looked up in onCreateView; null when the layout has no matching id, which is why the theme
     * handlers check them.
     */
    MovingView movingView_color_sample_normal = null;
    MovingView movingView_color_sample_active = null;


    /**
     * One wrapper per theme button, indexed like the theme files.
     */
    MovingView movingView_color_theme_1 = null;
    MovingView movingView_color_theme_2 = null;
    MovingView movingView_color_theme_3 = null;
    MovingView movingView_color_theme_4 = null;

    //색 그리기.
    public void sync_ui_background_color()
    {
        // No null check: the setting must be loaded. The value is a plain ARGB int, for example -1
        // for white.
        int value = setting_ve_background_color.getValue1();
        color_preview_background.setBackgroundColor(value);
        // The samples get the color as their View background here, while sync_ui_tv_* pass it
        // through set_background_color; ready() follows on both.
        this.tv_normal_color_sample.setBackgroundColor(value);
        this.tv_active_color_sample.setBackgroundColor(value);
        this.tv_normal_color_sample.ready();
        this.tv_active_color_sample.ready();


    }


    //Foreground
    public void sync_ui_normal_foreground_color()
    {
        // Both samples carry every color, so each receives the new normal text color, not only the
        // normal sample.
        int value = setting_ve_normal_foreground_color.getValue1();
        color_preview_normal_foreground.setBackgroundColor(value);
        tv_normal_color_sample.set_normal_text_color(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_normal_text_color(value);
        tv_active_color_sample.ready();
    }


    //active
    public void sync_ui_active_foreground_color()
    {
        // Same two-sample update for the active text color.
        int value = setting_ve_active_foreground_color.getValue1();
        color_preview_active_foreground.setBackgroundColor(value);
        tv_normal_color_sample.set_active_text_color(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_active_text_color(value);
        tv_active_color_sample.ready();

    }

    //normal outline
    public void sync_ui_normal_outline_color()
    {


        // Same two-sample update for the normal outline color, with no null check on the setting.
        int value = setting_ve_normal_outline_color.getValue1();
        color_preview_outline_foreground.setBackgroundColor(value);

        tv_normal_color_sample.set_outline_normal_color(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_normal_color(value);
        tv_active_color_sample.ready();
    }

    //active outline
    public void sync_ui_active_outline_color()
    {
        // Same two-sample update for the active outline color.
        int value = setting_ve_active_outline_color.getValue1();
        color_preview_outline_active.setBackgroundColor(value);
        tv_normal_color_sample.set_outline_active_color(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_active_color(value);
        tv_active_color_sample.ready();
    }

    void sync_ui_normal_outline_size()
    {

        // Shown as the stored number plus a percent sign, for example 10 gives "10%"; the samples
        // receive the number unchanged.
        int value = setting_ve_normal_outline_size.getValue1();
        button_normal_outline_size.setText(""+value+"%");

        tv_normal_color_sample.set_outline_normal_size(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_normal_size(value);
        tv_active_color_sample.ready();


    }


    void sync_ui_active_outline_size()
    {

        // Same percent label and sample update for the active outline size.
        int value = setting_ve_active_outline_size.getValue1();
        button_active_outline_size.setText(""+value+"%");

        tv_normal_color_sample.set_outline_active_size(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_active_size(value);
        tv_active_color_sample.ready();
    }

    //method_color : 색상의 방식...
    public void sync_ui_ve_normal_color_method()
    {


        // Returns without touching the button before the setting arrives, so this may run early.
        if(setting_ve_normal_color_method==null ) return;

        int value = setting_ve_normal_color_method.getValue1();
        String strButtonText = "";



        // The color method label uses the same number-to-label mapping as the outline size
        // methods.
        strButtonText = get_string_by_outline_size_method(value);

        button_method_color_normal.setText(strButtonText);

        tv_normal_color_sample.set_normal_color_method(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_normal_color_method(value);
        tv_active_color_sample.ready();


    }


    public void sync_ui_ve_active_color_method()
    {

        // Same guard, label and sample update for the active text color method.
        if(setting_ve_active_color_method==null ) return;
        int value = setting_ve_active_color_method.getValue1();
        String strButtonText = "";



        strButtonText = get_string_by_outline_size_method(value);

        button_method_color_active.setText(strButtonText);

        tv_normal_color_sample.set_active_color_method(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_active_color_method(value);
        tv_active_color_sample.ready();


    }


    public void sync_ui_ve_normal_outline_color_method()
    {


        // Same guard, label and sample update for the normal outline color method.
        if(setting_ve_normal_outline_color_method==null ) return;
        int value = setting_ve_normal_outline_color_method.getValue1();
        String strButtonText = "";


        strButtonText = get_string_by_outline_size_method(value);


        button_method_color_outline_normal.setText(strButtonText);


        tv_normal_color_sample.set_outline_normal_color_method(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_normal_color_method(value);
        tv_active_color_sample.ready();


    }


    public void sync_ui_ve_active_outline_color_method()
    {

        // Same guard, label and sample update for the active outline color method.
        if(setting_ve_active_outline_color_method==null ) return;
        int value = setting_ve_active_outline_color_method.getValue1();
        String strButtonText = "";



        strButtonText = get_string_by_outline_size_method(value);

        button_method_color_outline_active.setText(strButtonText);


        tv_normal_color_sample.set_outline_active_color_method(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_active_color_method(value);
        tv_active_color_sample.ready();

    }

    //랜덤 다이나믹 색상의 개수 (1~12).
    public void sync_ui_ve_active_color_random_dynamic_number()
    {

        // Returns early while the count has not arrived.
        if(setting_ve_active_color_random_dynamic_number==null ) return;
        int value = setting_ve_active_color_random_dynamic_number.getValue1();


        // Clamps only the displayed and previewed value: a stored 15 shows and previews as 12 and
        // a stored 0 as 1, while the setting keeps 15 or 0, which is what update_setting_values
        // writes.
        if(12<value) {
            value = 12;
        }

        if(value < 1 ) {
            value = 1;
        }

        button_color_number.setText(""+value);


        tv_normal_color_sample.set_outline_color_random_dynamic_number(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_color_random_dynamic_number(value);
        tv_active_color_sample.ready();

    }

    //랜덤 다이나믹 색상의 속도 비율 (0~100%).
    public void sync_ui_ve_active_color_random_dynamic_speed_ratio()
    {

        // Returns early while the ratio has not arrived.
        if(setting_ve_active_color_random_dynamic_speed_ratio==null ) return;
        int value = setting_ve_active_color_random_dynamic_speed_ratio.getValue1();


        // Example: 130 becomes 100 and -5 becomes 0, labelled "100%" and "0%"; the setting itself
        // is not rewritten.
        if(100<value) {
            value = 100;
        }

        if(value < 0 ) {
            value = 0;
        }

        button_speed_ratio.setText(""+value+"%");

        tv_normal_color_sample.set_outline_color_random_dynamic_speed_ratio(value);
        tv_normal_color_sample.ready();

        tv_active_color_sample.set_outline_color_random_dynamic_speed_ratio(value);
        tv_active_color_sample.ready();

    }

    /**
     * Labels the normal outline size method button only; the samples are not touched. There is no
     * null check, so the field must hold a TSETTING, and init() fills it from the database before
     * calling this.
     */
    void sync_ui_by_setting_ve_normal_outline_size_method()
    {
        String strButtonText = "-";

        int value = setting_ve_normal_outline_size_method.getValue1();

        strButtonText = get_string_by_outline_size_method(value);

        button_method_normal_outline_size.setText(strButtonText);

    }
    /**
     * Same label-only update for the active outline size method button.
     */
    void sync_ui_by_setting_ve_active_outline_size_method()
    {
        String strButtonText = "-";

        int value = setting_ve_active_outline_size_method.getValue1();

        strButtonText = get_string_by_outline_size_method(value);

        button_method_active_outline_size.setText(strButtonText);


    }


    /**
     * Hands all fifteen in-memory settings to the database action methods, grouped as colors,
     * color methods, size methods, sizes and random-dynamic options. It runs on pause and when the
     * view is destroyed, and is the only path in this page by which edits reach the database.
     */
    public void update_setting_values()
    {

        update_setting_ve_background_color();
        update_setting_ve_normal_foreground_color();
        update_setting_ve_active_foreground_color();
        update_setting_ve_normal_outline_color();
        update_setting_ve_active_outline_color();


        //전경색 처리
        update_setting_ve_normal_color_method();
        update_setting_ve_active_color_method();
        update_setting_ve_normal_outline_color_method();
        update_setting_ve_active_outline_color_method();

        //외각선 크기 처리
        update_setting_ve_normal_outline_size_method();
        update_setting_ve_active_outline_size_method();


        //외곽선 크기 옵션
        update_setting_ve_normal_outline_size();
        update_setting_ve_active_outline_size();

        //외곽선 랜덤컬러 옵션
        update_setting_ve_active_color_random_dynamic_number();
        update_setting_ve_active_color_random_dynamic_speed_ratio();

    }
    /**
     * Passes the whole TSETTING object, so the database receives whatever setValue1 last stored in
     * it.
     */
    public void update_setting_ve_background_color()
    {
        //데이터베이스에 전달한다.
        ThisDatabase.Companion.getInstance().action_setting_ve_background_color(setting_ve_background_color);
    }

    /**
     * Same hand-off for the normal text color.
     */
    public void update_setting_ve_normal_foreground_color()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_normal_foreground_color(setting_ve_normal_foreground_color);
    }


    /**
     * Same hand-off for the active text color.
     */
    public void update_setting_ve_active_foreground_color()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_foreground_color(setting_ve_active_foreground_color);
    }

    /**
     * Same hand-off for the normal outline color.
     */
    public void update_setting_ve_normal_outline_color()
    {
        ThisDatabase.Companion.getInstance().action_setting_ve_normal_outline_color(setting_ve_normal_outline_color);
    }


    /**
     * Same hand-off for the active outline color.
     */
    public void update_setting_ve_active_outline_color()
    {
        ThisDatabase.Companion.getInstance().action_setting_ve_active_outline_color(setting_ve_active_outline_color);
    }



    /**
     * Same hand-off for the normal text color method.
     */
    public void update_setting_ve_normal_color_method()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_normal_color_method(setting_ve_normal_color_method);

    }
    /**
     * Same hand-off for the active text color method.
     */
    public void update_setting_ve_active_color_method()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_color_method(setting_ve_active_color_method);


    }

    /**
     * Same hand-off for the normal outline color method.
     */
    public void update_setting_ve_normal_outline_color_method()
    {
        ThisDatabase.Companion.getInstance().action_setting_ve_normal_outline_color_method( setting_ve_normal_outline_color_method);
    }

    /**
     * Same hand-off for the active outline color method.
     */
    public void update_setting_ve_active_outline_color_method()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_outline_color_method(setting_ve_active_outline_color_method);

    }



    /**
     * Same hand-off for the normal outline size method.
     */
    public void update_setting_ve_normal_outline_size_method()
    {
        ThisDatabase.Companion.getInstance().action_setting_ve_normal_outline_size_method(setting_ve_normal_outline_size_method);
    }

    /**
     * Same hand-off for the active outline size method.
     */
    public void update_setting_ve_active_outline_size_method()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_outline_size_method(setting_ve_active_outline_size_method);
    }


    /**
     * The raw stored count is handed over, not the clamped display value.
     */
    public void update_setting_ve_active_color_random_dynamic_number()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_color_random_dynamic_number(setting_ve_active_color_random_dynamic_number);
    }

    /**
     * The raw stored ratio is handed over, not the clamped display value.
     */
    public void update_setting_ve_active_color_random_dynamic_speed_ratio()
    {

        ThisDatabase.Companion.getInstance().action_setting_ve_active_color_random_dynamic_speed_ratio(setting_ve_active_color_random_dynamic_speed_ratio);
    }

    /**
     * Same hand-off for the normal outline size.
     */
    public void update_setting_ve_normal_outline_size()
    {
        //데이터베이스에 전달한다.
        ThisDatabase.Companion.getInstance().action_setting_ve_normal_outline_size(setting_ve_normal_outline_size);
    }

    /**
     * Same hand-off for the active outline size.
     */
    public void update_setting_ve_active_outline_size()
    {
        //데이터베이스에 전달한다.
        ThisDatabase.Companion.getInstance().action_setting_ve_active_outline_size(setting_ve_active_outline_size);
    }




    /**
     * 미리보기를 갱신한다.
     */
    public void beginSampleUpdate()
    {
        beginSampleUpdateImple();
    }
    /**
     * Pushes all fifteen settings to the active sample only, in text mode 2, then starts its
     * active rendering. Unlike sync_ui_tv_active_color_sample there are no defaults and no try
     * block, so every field must already hold a TSETTING; otherwise the first null read throws
     * NullPointerException before any setter runs.
     */
    public void beginSampleUpdateImple()
    {
        int _value_background_color = setting_ve_background_color.getValue1();
        int _value_normal_foreground_color = setting_ve_normal_foreground_color.getValue1();
        int _value_active_foreground_color = setting_ve_active_foreground_color.getValue1();

        int _value_normal_outline_color = setting_ve_normal_outline_color.getValue1();
        int _value_active_outline_color = setting_ve_active_outline_color.getValue1();

        int _value_normal_outline_size = setting_ve_normal_outline_size.getValue1();
        int _value_active_outline_size = setting_ve_active_outline_size.getValue1();

        int _method_normal_color = setting_ve_normal_color_method.getValue1();
        int _method_active_color = setting_ve_active_color_method.getValue1();

        int _method_normal_outline_size = setting_ve_normal_outline_size_method.getValue1();
        int _method_active_outline_size = setting_ve_active_outline_size_method.getValue1();

        int _method_normal_outline_color = setting_ve_normal_outline_color_method.getValue1();
        int _method_active_outline_color = setting_ve_active_outline_color_method.getValue1();

        int _outline_random_dynamic_current_n = setting_ve_active_color_random_dynamic_number.getValue1();
        int _outline_speed_ratio = setting_ve_active_color_random_dynamic_speed_ratio.getValue1();

        // The setter order differs from sync_ui_tv_active_color_sample, with sizes before outline
        // colors, but each of the fifteen properties is set exactly once before beginActiveShow.
        tv_active_color_sample.set_background_color(_value_background_color);
        tv_active_color_sample.set_normal_text_color(_value_normal_foreground_color);
        tv_active_color_sample.set_active_text_color(_value_active_foreground_color);

        tv_active_color_sample.set_normal_color_method(_method_normal_color);
        tv_active_color_sample.set_active_color_method(_method_active_color);

        tv_active_color_sample.set_outline_normal_size(_value_normal_outline_size);
        tv_active_color_sample.set_outline_normal_size_method(_method_normal_outline_size);
        tv_active_color_sample.set_outline_active_size( _value_active_outline_size);
        tv_active_color_sample.set_outline_active_size_method(_method_active_outline_size);

        tv_active_color_sample.set_outline_normal_color(  _value_normal_outline_color);
        tv_active_color_sample.set_outline_active_color( _value_active_outline_color);

        tv_active_color_sample.set_outline_normal_color_method(   _method_normal_outline_color );
        tv_active_color_sample.set_outline_active_color_method(    _method_active_outline_color );

        tv_active_color_sample.set_outline_color_random_dynamic_number( _outline_random_dynamic_current_n );
        tv_active_color_sample.set_outline_color_random_dynamic_speed_ratio( _outline_speed_ratio);

        tv_active_color_sample.set_text_mode(2); //Active 모드 테스트

        tv_active_color_sample.beginActiveShow();

    }


    /**
     * Shows DialogSelectOutlineWidthMethod at 90% of the screen in each direction, centered,
     * without a title or dimming, and cancellable. The four booleans go to setVisibility in order,
     * current_selected is preselected, and the listeners receive the confirm and cancel clicks;
     * every caller here passes null for the negative listener.
     */
    public void showSelectOutlineWidthMethod(
            boolean enable_none,
            boolean enable_dynamic,
            boolean enable_remember_for_messagebox,
            boolean enable_remember_for_status_bar,

            int current_selected,

                                             SelectMethodClickListener listener_positive,
                                             SelectMethodClickListener listener_negative

    ){

        // Example: a 1080 by 2340 pixel screen gives Math.round(972.0) = 972 wide and
        // Math.round(2106.0) = 2106 high.
        int width_modal = Math.round(Screen.INSTANCE.getWidthPixels() * 0.9f);
        int height_modal = Math.round(Screen.INSTANCE.getHeightPixels() * 0.9f);

        DialogSelectOutlineWidthMethod dlg = new DialogSelectOutlineWidthMethod(getContext());


        dlg.setVisibility(enable_none, enable_dynamic,enable_remember_for_messagebox, enable_remember_for_status_bar);
        dlg.setSelectedMethod( current_selected);

        dlg.setPositiveButton(listener_positive);
        dlg.setNegativeButton(listener_negative);


        // The size, dim amount and gravity are set on the window before show(), so the dialog
        // opens already sized and centered.
        dlg.getWindow().setLayout(width_modal, height_modal); //Controlling width and height.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setDimAmount(0);
        dlg.setCancelable(true);
        dlg.getWindow().setGravity(Gravity.CENTER);

        dlg.show();


    }


    /**
     * Same window setup as showSelectOutlineWidthMethod, for DialogSelectColorMethod; the four
     * flags likewise go to setVisibility in order and the current method is preselected.
     */
    public void showSelectColorMethod(
            boolean enable_none,
            boolean enable_dynamic,
            boolean enable_remember_for_messagebox,
            boolean enable_remember_for_status_bar,

            int current_selected,

                                             SelectMethodClickListener listener_positive,
                                             SelectMethodClickListener listener_negative

    ){

        int width_modal = Math.round(Screen.INSTANCE.getWidthPixels() * 0.9f);
        int height_modal = Math.round(Screen.INSTANCE.getHeightPixels() * 0.9f);

        DialogSelectColorMethod dlg = new DialogSelectColorMethod(getContext());


        dlg.setVisibility(enable_none, enable_dynamic,enable_remember_for_messagebox, enable_remember_for_status_bar);
        dlg.setSelectedMethod( current_selected);

        dlg.setPositiveButton(listener_positive);
        dlg.setNegativeButton(listener_negative);


        dlg.getWindow().setLayout(width_modal, height_modal); //Controlling width and height.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setDimAmount(0);
        dlg.setCancelable(true);
        dlg.getWindow().setGravity(Gravity.CENTER);

        dlg.show();


    }

    /**
     * Same window setup, with one preselected value instead of visibility flags; the confirmed
     * size comes back as the listener's which argument.
     */
    public void showOutlineSizeDialog(
            int _current_selected,

            SelectMethodClickListener listener_positive,
            SelectMethodClickListener listener_negative


    ){
        int width_modal = Math.round(Screen.INSTANCE.getWidthPixels() * 0.9f);
        int height_modal = Math.round(Screen.INSTANCE.getHeightPixels() * 0.9f);

        DialogOutlineSize dlg = new DialogOutlineSize(getContext());


        dlg.setSelectedValue( _current_selected);

        dlg.setPositiveButton(listener_positive);
        dlg.setNegativeButton(listener_negative);


        dlg.getWindow().setLayout(width_modal, height_modal); //Controlling width and height.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setDimAmount(0);
        dlg.setCancelable(true);
        dlg.getWindow().setGravity(Gravity.CENTER);

        dlg.show();


    }


    /**
     * Same window setup for DialogColorNumber; the confirmed count comes back as which.
     */
    public void showSelectColorNumber(
            int _current_selected,

            SelectMethodClickListener listener_positive,
            SelectMethodClickListener listener_negative


    ){
        int width_modal = Math.round(Screen.INSTANCE.getWidthPixels() * 0.9f);
        int height_modal = Math.round(Screen.INSTANCE.getHeightPixels() * 0.9f);

        DialogColorNumber dlg = new DialogColorNumber(getContext());


        dlg.setSelectedValue( _current_selected);

        dlg.setPositiveButton(listener_positive);
        dlg.setNegativeButton(listener_negative);


        dlg.getWindow().setLayout(width_modal, height_modal); //Controlling width and height.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setDimAmount(0);
        dlg.setCancelable(true);
        dlg.getWindow().setGravity(Gravity.CENTER);

        dlg.show();


    }




    /**
     * Same window setup for DialogSpeedRatio; the confirmed ratio comes back as which.
     */
    public void showSelectSpeedRatio(
            int _current_selected,

            SelectMethodClickListener listener_positive,
            SelectMethodClickListener listener_negative


    ){
        int width_modal = Math.round(Screen.INSTANCE.getWidthPixels() * 0.9f);
        int height_modal = Math.round(Screen.INSTANCE.getHeightPixels() * 0.9f);

        DialogSpeedRatio dlg = new DialogSpeedRatio(getContext());


        dlg.setSelectedValue( _current_selected);

        dlg.setPositiveButton(listener_positive);
        dlg.setNegativeButton(listener_negative);


        dlg.getWindow().setLayout(width_modal, height_modal); //Controlling width and height.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.getWindow().setDimAmount(0);
        dlg.setCancelable(true);
        dlg.getWindow().setGravity(Gravity.CENTER);

        dlg.show();


    }


}

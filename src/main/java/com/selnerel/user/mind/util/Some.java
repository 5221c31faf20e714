package com.selnerel.user.mind.util;

import java.util.Random;

public class Some
{
    /** The one source of random numbers for the views and colours. */
    public static final Random mRandom = new Random();
}

package com.selnerel.user.mind.architecture;

import com.selnerel.user.mind.util.Some;

public class ThisColor
{
    private static final ThisColor instance = new ThisColor();

    public static ThisColor getInstance() { return instance; }

    /** A random opaque colour. */
    public int getColorRandom() {
        return 0xFF000000 | Some.mRandom.nextInt(0x1000000);
    }

    /** n random opaque colours, two at least, since a gradient needs two. */
    public int[] getRandomColorArrayAllColor(int n) {
        int[] colors = new int[Math.max(n, 2)];
        for (int i = 0; i < colors.length; i++)
            colors[i] = getColorRandom();
        return colors;
    }
}

/*
 * Defines the player event callback and the integer codes that go with it. Implementers get
 * lifecycle notices (start, pause, stop, completion, seek), status through onInfo and onMessage,
 * buffering percent, volume, and position in both int and long form. The codes split into a
 * current set and a deprecated set. Many deprecated names repeat a current value, so comparing by
 * value treats such pairs as the same code.
 */
package com.hpplay.sdk.source.api;

public interface PlayerCallback {

    /**
     * These are the codes not marked deprecated. As interface fields they are public static final
     * anyway, and any implementing class can use them by simple name.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_0 = 0;
    public static final int CODE_211026 = 211026;
    public static final int CODE_210004 = 210004;
    public static final int CODE_210000 = 210000;
    public static final int CODE_210010 = 210010;
    public static final int CODE_210011 = 210011;
    public static final int CODE_211000 = 211000;
    public static final int CODE_211010 = 211010;
    public static final int CODE_211001 = 211001;
    public static final int CODE_211002 = 211002;
    public static final int CODE_211004 = 211004;
    public static final int CODE_211050 = 211050;
    public static final int CODE_211051 = 211051;
    public static final int CODE_211052 = 211052;
    public static final int CODE_101 = 101;
    public static final int CODE_16 = 16;

    /**
     * The deprecated names ending in _ALIAS repeat a value defined above. For example,
     * CODE_210000_ALIAS and CODE_210000 are both 210000, so moving from one name to the other
     * changes no behaviour. A switch may list only one of the pair, because two labels with the
     * same constant value will not compile.
     */
    @Deprecated
    public static final int CODE_MINUS_1_ALIAS = -1;
    @Deprecated
    public static final int CODE_MINUS_2_ALIAS = -2;
    @Deprecated
    public static final int CODE_210000_ALIAS = 210000;
    @Deprecated
    public static final int CODE_210004_ALIAS = 210004;
    @Deprecated
    public static final int CODE_210010_ALIAS = 210010;
    @Deprecated
    public static final int CODE_210011_ALIAS = 210011;
    @Deprecated
    public static final int CODE_211000_ALIAS = 211000;
    @Deprecated
    public static final int CODE_211001_ALIAS = 211001;
    @Deprecated
    public static final int CODE_211002_ALIAS = 211002;
    @Deprecated
    public static final int CODE_211004_ALIAS = 211004;
    @Deprecated
    public static final int CODE_211010_ALIAS = 211010;
    @Deprecated
    public static final int CODE_211026_ALIAS = 211026;
    @Deprecated
    public static final int CODE_0_ALIAS = 0;
    /**
     * No current code has the value 1; CODE_1 further down shares it.
     */
    @Deprecated
    public static final int CODE_1_ALIAS = 1;
    /**
     * The deprecated codes from here through CODE_211036 have no current name with the same value,
     * so code still comparing against them has no non-deprecated replacement in this interface.
     */
    @Deprecated
    public static final int CODE_210001 = 210001;
    @Deprecated
    public static final int CODE_210002 = 210002;
    @Deprecated
    public static final int CODE_210003 = 210003;
    @Deprecated
    public static final int CODE_210012 = 210012;
    @Deprecated
    public static final int CODE_210013 = 210013;
    @Deprecated
    public static final int CODE_211005 = 211005;
    @Deprecated
    public static final int CODE_210020 = 210020;
    @Deprecated
    public static final int CODE_210030 = 210030;
    @Deprecated
    public static final int CODE_210040 = 210040;
    @Deprecated
    public static final int CODE_211003 = 211003;
    @Deprecated
    public static final int CODE_211015 = 211015;
    @Deprecated
    public static final int CODE_211016 = 211016;
    @Deprecated
    public static final int CODE_211017 = 211017;
    @Deprecated
    public static final int CODE_211018 = 211018;
    @Deprecated
    public static final int CODE_211011 = 211011;
    @Deprecated
    public static final int CODE_211012 = 211012;
    @Deprecated
    public static final int CODE_211013 = 211013;
    @Deprecated
    public static final int CODE_211028 = 211028;
    @Deprecated
    public static final int CODE_211029 = 211029;
    @Deprecated
    public static final int CODE_211030 = 211030;
    @Deprecated
    public static final int CODE_211031 = 211031;
    @Deprecated
    public static final int CODE_211032 = 211032;
    @Deprecated
    public static final int CODE_211033 = 211033;
    @Deprecated
    public static final int CODE_211020 = 211020;
    @Deprecated
    public static final int CODE_211021 = 211021;
    @Deprecated
    public static final int CODE_211022 = 211022;
    @Deprecated
    public static final int CODE_211023 = 211023;
    @Deprecated
    public static final int CODE_211024 = 211024;
    @Deprecated
    public static final int CODE_211025 = 211025;
    @Deprecated
    public static final int CODE_211037 = 211037;
    @Deprecated
    public static final int CODE_211038 = 211038;
    @Deprecated
    public static final int CODE_211039 = 211039;
    @Deprecated
    public static final int CODE_211027 = 211027;
    /**
     * This is the same value as CODE_211033 above, so the two cannot both appear as case labels in
     * one switch.
     */
    @Deprecated
    public static final int CODE_211033_ALIAS = 211033;
    @Deprecated
    public static final int CODE_211034 = 211034;
    @Deprecated
    public static final int CODE_211035 = 211035;
    @Deprecated
    public static final int CODE_211036 = 211036;
    /**
     * This is a third name for -1, after CODE_MINUS_1 and CODE_MINUS_1_ALIAS; all three compare
     * equal.
     */
    @Deprecated
    public static final int CODE_MINUS_1_LEGACY = -1;
    /**
     * The small deprecated codes from CODE_1 to CODE_22 overlap only with CODE_1_ALIAS; CODE_16, a
     * current code, lies in their range but is not repeated.
     */
    @Deprecated
    public static final int CODE_1 = 1;
    @Deprecated
    public static final int CODE_2 = 2;
    @Deprecated
    public static final int CODE_3 = 3;
    @Deprecated
    public static final int CODE_4 = 4;
    @Deprecated
    public static final int CODE_5 = 5;
    @Deprecated
    public static final int CODE_6 = 6;
    @Deprecated
    public static final int CODE_7 = 7;
    @Deprecated
    public static final int CODE_8 = 8;
    @Deprecated
    public static final int CODE_9 = 9;
    @Deprecated
    public static final int CODE_12 = 12;
    @Deprecated
    public static final int CODE_13 = 13;
    @Deprecated
    public static final int CODE_14 = 14;
    @Deprecated
    public static final int CODE_15 = 15;
    @Deprecated
    public static final int CODE_20 = 20;
    @Deprecated
    public static final int CODE_21 = 21;
    @Deprecated
    public static final int CODE_22 = 22;
    @Deprecated
    public static final int CODE_10000 = 10000;
    @Deprecated
    public static final int CODE_22100 = 22100;
    @Deprecated
    public static final int CODE_100 = 100;
    @Deprecated
    public static final int CODE_300001 = 300001;
    @Deprecated
    public static final int CODE_300002 = 300002;
    /**
     * This repeats CODE_300002, so the same duplicate-label rule applies.
     */
    @Deprecated
    public static final int CODE_300002_ALIAS = 300002;
    @Deprecated
    public static final int CODE_300003 = 300003;
    @Deprecated
    public static final int CODE_300004 = 300004;
    @Deprecated
    public static final int CODE_300005 = 300005;
    @Deprecated
    public static final int CODE_300006 = 300006;
    @Deprecated
    public static final int CODE_300007 = 300007;

    /*
     *start a media player
     */
    void onStart();

    /*
     *pause a media player
     */
    void onPause();

    /*
     *stop a media player
     */
    void onStop();

    /*
     *media play completed
     */
    void onCompletion();

    /*
     *media player status info
     */
    void onInfo(int what, int extra);

    /*
     *media player status buffering update
     */
    void onBufferingUpdate(int percent);

    /*
     *media player status seekComplete
     */
    void onSeekComplete();

    /*
     *media player volume changed callback
     */
    void onVolumeChanged(float percent);

    /**
     * This is the int form of the position; onTimeChanged carries long values, so positions past
     * 2147483647 can only be passed through the long form.
     */
    void onProgressChanged(int currPos, int duration);

    void onTimeChanged(long currPos, long duration);

    /**
     * This differs from onInfo in that the extra detail arrives as a String rather than an int.
     */
    void onMessage(int what, String extra);
}

package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composer

// Holds the composable lambda singletons of the Google settings view, keyed by their group ids.
internal object `ComposableSingletons$GoogleSettingsViewKt` {

    /**
     * Each value is computed once, when this object is first used, and then shared by every
     * caller. Every entry here has a distinct first number.
     */
    internal val lambda_1: (Composer, Int) -> Any? = O.a_2(434210606, GoogleSettingsViewLambda1, false)

    /**
     * Property numbers do not follow the lambda class numbers: lambda_2 holds
     * GoogleSettingsViewLambda12 and lambda_10 holds GoogleSettingsViewLambda2. Look up the class,
     * not the index.
     */
    internal val lambda_2: (Composer, Int) -> Any? = O.a_2(585499379, GoogleSettingsViewLambda12, false)

    internal val lambda_3: (Composer, Int) -> Any? = O.a_2(-1536156320, GoogleSettingsViewLambda23, false)

    internal val lambda_4: (Composer, Int) -> Any? = O.a_2(532387441, GoogleSettingsViewLambda34, false)

    /**
     * GoogleSettingsViewLambda38 through GoogleSettingsViewLambda42 are held by lambda_5 through
     * lambda_9, so the highest class numbers appear early in the list.
     */
    internal val lambda_5: (Composer, Int) -> Any? = O.a_2(380071092, GoogleSettingsViewLambda38.INSTANCE::invoke, false)

    internal val lambda_6: (Composer, Int) -> Any? = O.a_2(1843105768, GoogleSettingsViewLambda39.INSTANCE::invoke, false)

    internal val lambda_7: (Composer, Int) -> Any? = O.a_2(1495982443, GoogleSettingsViewLambda40.INSTANCE::invoke, false)

    internal val lambda_8: (Composer, Int) -> Any? = O.a_2(1254171241, GoogleSettingsViewLambda41.INSTANCE::invoke, false)

    internal val lambda_9: (Composer, Int) -> Any? = O.a_2(907047916, GoogleSettingsViewLambda42.INSTANCE::invoke, false)

    internal val lambda_10: (Composer, Int) -> Any? = O.a_2(665236714, GoogleSettingsViewLambda2, false)

    internal val lambda_11: (Composer, Int) -> Any? = O.a_2(318113389, GoogleSettingsViewLambda3, false)

    internal val lambda_12: (Composer, Int) -> Any? = O.a_2(76302187, GoogleSettingsViewLambda4.INSTANCE::invoke, false)

    internal val lambda_13: (Composer, Int) -> Any? = O.a_2(-270821138, GoogleSettingsViewLambda5.INSTANCE::invoke, false)

    internal val lambda_14: (Composer, Int) -> Any? = O.a_2(-229263284, GoogleSettingsViewLambda6.INSTANCE::invoke, false)

    internal val lambda_15: (Composer, Int) -> Any? = O.a_2(-1439362512, GoogleSettingsViewLambda7.INSTANCE::invoke, false)

    internal val lambda_16: (Composer, Int) -> Any? = O.a_2(633615463, GoogleSettingsViewLambda8.INSTANCE::invoke, false)

    internal val lambda_17: (Composer, Int) -> Any? = O.a_2(-2049279569, GoogleSettingsViewLambda9.INSTANCE::invoke, false)

    internal val lambda_18: (Composer, Int) -> Any? = O.a_2(2093371378, GoogleSettingsViewLambda10, false)

    internal val lambda_19: (Composer, Int) -> Any? = O.a_2(-738561242, GoogleSettingsViewLambda11, false)

    internal val lambda_20: (Composer, Int) -> Any? = O.a_2(-1085684567, GoogleSettingsViewLambda13, false)

    internal val lambda_21: (Composer, Int) -> Any? = O.a_2(-1201392342, GoogleSettingsViewLambda14, false)

    internal val lambda_22: (Composer, Int) -> Any? = O.a_2(-1344945775, GoogleSettingsViewLambda15, false)

    internal val lambda_23: (Composer, Int) -> Any? = O.a_2(-1098816357, GoogleSettingsViewLambda16, false)

    internal val lambda_24: (Composer, Int) -> Any? = O.a_2(150840506, GoogleSettingsViewLambda17, false)

    /**
     * This entry and the other three-parameter ones take an extra leading Any? before the composer
     * and flag. Callers must pass it, so these cannot be swapped with the two-parameter entries.
     */
    internal val lambda_25: (Any?, Composer, Int) -> Any? = O.a_2(-710072719, GoogleSettingsViewLambda18, false)

    internal val lambda_26: (Composer, Int) -> Any? = O.a_2(-1265103626, GoogleSettingsViewLambda19, false)

    internal val lambda_27: (Composer, Int) -> Any? = O.a_2(1215689301, GoogleSettingsViewLambda20, false)

    internal val lambda_28: (Composer, Int) -> Any? = O.a_2(-536131475, GoogleSettingsViewLambda21, false)

    internal val lambda_29: (Composer, Int) -> Any? = O.a_2(-200977908, GoogleSettingsViewLambda22, false)

    internal val lambda_30: (Composer, Int) -> Any? = O.a_2(-335979283, GoogleSettingsViewLambda24, false)

    internal val lambda_31: (Any?, Composer, Int) -> Any? = O.a_2(-843049822, GoogleSettingsViewLambda25, false)

    internal val lambda_32: (Any?, Composer, Int) -> Any? = O.a_2(-2111135055, GoogleSettingsViewLambda26, false)

    internal val lambda_33: (Composer, Int) -> Any? = O.a_2(1918346934, GoogleSettingsViewLambda27, false)

    internal val lambda_34: (Composer, Int) -> Any? = O.a_2(-820498906, GoogleSettingsViewLambda28, false)

    internal val lambda_35: (Any?, Composer, Int) -> Any? = O.a_2(-2093371957, GoogleSettingsViewLambda29, false)

    internal val lambda_36: (Any?, Composer, Int) -> Any? = O.a_2(-952568806, GoogleSettingsViewLambda30, false)

    internal val lambda_37: (Composer, Int) -> Any? = O.a_2(1614088927, GoogleSettingsViewLambda31, false)

    internal val lambda_38: (Any?, Composer, Int) -> Any? = O.a_2(1542529258, GoogleSettingsViewLambda32, false)

    internal val lambda_39: (Any?, Composer, Int) -> Any? = O.a_2(-1611634887, GoogleSettingsViewLambda33, false)

    internal val lambda_40: (Composer, Int) -> Any? = O.a_2(955022846, GoogleSettingsViewLambda35, false)

    internal val lambda_41: (Any?, Composer, Int) -> Any? = O.a_2(-987194707, GoogleSettingsViewLambda36, false)

    internal val lambda_42: (Any?, Composer, Int) -> Any? = O.a_2(259122163, GoogleSettingsViewLambda37, false)
}

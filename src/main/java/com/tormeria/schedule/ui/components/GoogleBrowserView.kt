/*
 * Declares seven module-internal variables, each holding the result of ComposableLambdas.instance
 * called with a fixed integer key, one googleBrowser lambda and false. Their values are computed
 * when the file's top-level properties are initialized, and later assignments can replace them.
 */
package com.tormeria.schedule.ui.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Being a var, this entry and each one after it can be reassigned by other code in the module, so
 * readers see the latest assignment.
 */
internal var googleBrowserUrlHintInstance: Function2<*, *, *> = ComposableLambdas.instance(
    -1538456226,
    googleBrowserUrlHint,
    false
)

internal var googleBrowserGoIconInstance: Function2<*, *, *> = ComposableLambdas.instance(
    -432474721,
    googleBrowserGoIcon,
    false
)

internal var googleBrowserFetchLabelInstance: Function2<*, *, *> = ComposableLambdas.instance(
    1513264040,
    googleBrowserFetchLabel,
    false
)

internal var googleBrowserExtractIconInstance: Function2<*, *, *> = ComposableLambdas.instance(
    -758203705,
    googleBrowserExtractIcon,
    false
)

internal var googleBrowserCloseIconInstance: Function2<*, *, *> = ComposableLambdas.instance(
    1080655933,
    googleBrowserCloseIcon,
    false
)

/**
 * Entries 6 and 7 are typed Function3, with four type arguments, instead of Function2 like entries 1 to 5.
 */
internal var googleBrowserSelectAllLabelInstance: Function3<*, *, *, *> = ComposableLambdas.instance(
    505548344,
    googleBrowserSelectAllLabel,
    false
)

internal var googleBrowserClearLabelInstance: Function3<*, *, *, *> = ComposableLambdas.instance(
    -1878818321,
    googleBrowserClearLabel,
    false
)

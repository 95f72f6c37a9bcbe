/*
 * Unit tests check launcher lookup by package name and how an icon's title is derived from its
 * drawable name, calling the model directly with fixed inputs.
 */
package com.cyvinix.iconpack.data.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ModelTest {
    @Test
    fun launcherLookupFindsAnyOfAnEntrysPackageNames() {
        assertEquals(Launcher.LAWNCHAIR, Launcher.fromPackageName("app.lawnchair.nightly"))
        // An unknown package name yields null, not a fallback entry.
        assertNull(Launcher.fromPackageName("com.example.unknown"))
    }

    @Test
    fun iconTitleIsDerivedFromDrawableName() {
        assertEquals("Ic mail", Icon("ic_mail").title)
    }

    @Test
    fun launcherMatchingIsExactAndCaseSensitive() {
        assertEquals(Launcher.ION, Launcher.fromPackageName("one.zagura.IonLauncher"))
        // The lowercase variant of a listed name does not match.
        assertNull(Launcher.fromPackageName("one.zagura.ionlauncher"))
        // A longer name ending in .hd resolves to its own entry rather than HOLO's.
        assertEquals(Launcher.HOLOHD, Launcher.fromPackageName("com.mobint.hololauncher.hd"))
        assertEquals(Launcher.HOLO, Launcher.fromPackageName("com.mobint.hololauncher"))
    }
}

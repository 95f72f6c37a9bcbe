/*
 * Maps each supported launcher to a display label, the package names it can be installed under and
 * a directApply flag that defaults to true. fromPackageName is the reverse path: it turns a
 * package name, such as one read from the device, back into its constant or null. Constants are
 * declared in a fixed order, and that order decides which one the lookup finds first, so
 * reordering them can change results if a package name were ever listed under two constants.
 */
package com.cyvinix.iconpack.data.model

/**
 * Supported launcher apps and the package names they are installed under.
 */
enum class Launcher(
    val displayName: String,
    val packageNames: List<String>,
    val directApply: Boolean = true
) {
    /**
     * Both package names resolve to NOVA, and because no third argument is passed, directApply
     * takes its default of true. Every constant written without directApply gets that same
     * default.
     */
    NOVA("Nova Launcher", listOf(
        "com.teslacoilsw.launcher",
        "com.teslacoilsw.launcher.prime"
    )),
    /**
     * Four package variants all resolve to LAWNCHAIR, which sets directApply to false explicitly.
     * None of its names is shared with LAWNCHAIR_LEGACY, whose names begin "ch.deletescape", so
     * the lookup never confuses the two.
     */
    LAWNCHAIR("Lawnchair", listOf(
        "app.lawnchair",
        "app.lawnchair.play",
        "app.lawnchair.nightly",
        "app.lawnchair.debug"
    ), directApply = false),
    LAWNCHAIR_LEGACY("Lawnchair Legacy", listOf(
        "ch.deletescape.lawnchair.plah",
        "ch.deletescape.lawnchair.ci"
    )),
    NIAGARA("Niagara Launcher", listOf("bitpit.launcher")),
    ACTION("Action Launcher", listOf(
        "com.actionlauncher.playstore",
        "com.chrislacy.actionlauncher.pro"
    )),
    APEX("Apex Launcher", listOf(
        "com.anddoes.launcher",
        "com.anddoes.launcher.pro"
    )),
    SMART("Smart Launcher", listOf(
        "ginlemon.flowerfree",
        "ginlemon.flowerpro",
        "ginlemon.flowerpro.special"
    )),
    /**
     * A single package is still wrapped in a list, so fromPackageName handles every constant
     * through the same membership check.
     */
    PIXEL("Pixel Launcher", listOf("com.google.android.apps.nexuslauncher"), directApply = false),
    ONEUI("Samsung One UI", listOf("com.sec.android.app.launcher"), directApply = false),
    POCO("POCO Launcher", listOf("com.mi.android.globallauncher"), directApply = false),
    MICROSOFT("Microsoft Launcher", listOf("com.microsoft.launcher"), directApply = false),
    KISS("KISS Launcher", listOf("fr.neamar.kiss"), directApply = false),
    HYPERION("Hyperion Launcher", listOf("projekt.launcher"), directApply = false),
    NEO("Neo Launcher", listOf("com.saggitt.omega"), directApply = false),
    EVIE("Evie Launcher", listOf("is.shortcut"), directApply = false),
    ADW("ADW Launcher", listOf(
        "org.adw.launcher",
        "org.adwfreak.launcher"
    )),
    GO("GO Launcher", listOf("com.gau.go.launcherex")),
    HOLO("Holo Launcher", listOf("com.mobint.hololauncher"), directApply = false),
    /**
     * This package name is HOLO's name plus ".hd". Matching compares whole strings, not prefixes,
     * so "com.mobint.hololauncher.hd" resolves only to HOLOHD and "com.mobint.hololauncher" only
     * to HOLO.
     */
    HOLOHD("Holo Launcher HD", listOf("com.mobint.hololauncher.hd"), directApply = false),
    SOLO("Solo Launcher", listOf("home.solo.launcher.free")),
    ABC("ABC Launcher", listOf("com.abclauncher.launcher"), directApply = false),
    ZERO("Zero Launcher", listOf("com.zeroteam.zerolauncher"), directApply = false),
    LUCID("Lucid Launcher", listOf("com.powerpoint45.launcher")),
    MINI("Mini Launcher", listOf("com.jiubang.go.mini.launcher"), directApply = false),
    NEXT("Next Launcher", listOf(
        "com.gtp.nextlauncher",
        "com.gtp.nextlauncher.trial"
    )),
    ATOM("Atom Launcher", listOf("com.dlto.atom.launcher")),
    CMTHEME("CyanogenMod Theme", listOf(
        "org.cyanogenmod.theme.chooser",
        "org.cyanogenmod.theme.chooser2"
    )),
    LGHOME("LG Home", listOf(
        "com.lge.launcher2",
        "com.lge.launcher3"
    ), directApply = false),
    ZENUI("ZenUI Launcher", listOf("com.asus.launcher")),
    NOUGAT("Nougat Launcher", listOf(
        "me.craftsapp.nlauncher",
        "me.flavor.launcher.flavor"
    )),
    SQUARE("Square Home", listOf("com.ss.squarehome2")),
    BLACKBERRY("BlackBerry Launcher", listOf("com.blackberry.blackberrylauncher"), directApply = false),
    FLICK("Flick Launcher", listOf("com.universallauncher.universallauncher")),
    TOTAL("Total Launcher", listOf("com.ss.launcher2")),
    BEFORE("Before Launcher", listOf("com.beforesoft.launcher")),
    COLOR_OS("ColorOS Launcher", listOf("com.oppo.launcher"), directApply = false),
    HIOS("HiOS Launcher", listOf("com.transsion.hilauncher"), directApply = false),
    ION("Ion Launcher", listOf("one.zagura.IonLauncher")),
    KVAESITSO("Kvaesitso", listOf("de.mm20.launcher2.release"), directApply = false),
    MOTO("Moto Launcher", listOf("com.motorola.launcher3"), directApply = false),
    MLAUNCHER("mLauncher", listOf("app.mlauncher")),
    NOTHING("Nothing Launcher", listOf("com.nothing.launcher"), directApply = false),
    OXYGEN_OS("OxygenOS Launcher", listOf("net.oneplus.launcher"), directApply = false),
    PROJECTIVY("Projectivy Launcher", listOf("com.spocky.projengmenu")),
    STOCK_LEGACY("Stock Launcher", listOf("com.android.launcher"), directApply = false),
    TINYBIT("TinyBit Launcher", listOf("rocks.tbog.tblauncher"), directApply = false),
    TASKBAR("Taskbar", listOf("com.farmerbb.taskbar")),
    DISCREET("Discreet Launcher", listOf("com.vincent_falzon.discreetlauncher"), directApply = false),
    LYNX("Lynx Launcher", listOf("org.n277.lynxlauncher"), directApply = false),
    RATIO("Ratio Launcher", listOf("com.bllocosn"), directApply = false),
    XOS("XOS Launcher", listOf("com.transsion.XOSLauncher"), directApply = false),
    /**
     * This name differs from POCO's "com.mi.android.globallauncher" only by the extra "go"
     * segment. Exact matching keeps the two apart.
     */
    MINT("Mint Launcher", listOf("com.mi.android.go.globallauncher"), directApply = false),
    STARIO("Stario Launcher", listOf("com.stario.launcher"), directApply = false),
    PEAR("Pear Launcher", listOf("com.pearlauncher.pearlauncher"), directApply = false),
    FOCUS("Focus Launcher", listOf("dev.mslalith.focuslauncher"), directApply = false),
    DNA("DNA Launcher", listOf("com.atlantis.launcher"), directApply = false),
    PIE("Pie Launcher", listOf("de.markusfisch.android.pielauncher"), directApply = false),
    LIME("Lime Launcher", listOf("app.pinya.lime"), directApply = false),
    TREBUCHET("Trebuchet", listOf("org.lineageos.trebuchet"), directApply = false),
    MONOCLES("Monocles Launcher", listOf("de.monocles.launcher"), directApply = false),
    MINIMUM("Minimum Launcher", listOf("juniojsv.minimum"), directApply = false),
    LAUNCHER_OS("Launcher OS", listOf("com.babydola.launcherios"), directApply = false),
    ARC("ARC Launcher", listOf("apptech.arc"), directApply = false),
    WIDE("Wide Launcher", listOf("com.shouter.widelauncher"), directApply = false),
    MINI_DESKTOP("Mini Desktop", listOf("com.atomicadd.tinylauncher"), directApply = false),
    /**
     * The semicolon closes the constant list, and Kotlin requires it before the companion object
     * that follows.
     */
    NEWLOOK("Newlook Launcher", listOf("com.newlook.launcher"), directApply = false);

    /**
     * Placing the lookup in the companion lets callers write Launcher.fromPackageName(name)
     * without holding a constant.
     */
    companion object {
        /**
         * Scans entries in declaration order and returns the first constant whose list contains
         * exactly this string. For example, "app.lawnchair.play" returns LAWNCHAIR, while
         * "app.lawnchair.beta", an empty string or a differently cased name returns null. Each
         * call is a linear pass over every constant and its list.
         */
        fun fromPackageName(packageName: String): Launcher? {
            return entries.find { packageName in it.packageNames }
        }
    }
}

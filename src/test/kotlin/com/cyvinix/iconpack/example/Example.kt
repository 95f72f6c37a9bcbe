/*
 * Command-line demo: each argument before --icons is looked up as a launcher package name and
 * printed with its entry name, display name and direct-apply flag, and each argument after the
 * flag is printed with its derived icon title.
 */
package com.cyvinix.iconpack.example

import com.cyvinix.iconpack.data.model.Icon
import com.cyvinix.iconpack.data.model.Launcher

/**
 * Resolves launcher package names and titles drawable names.
 * Usage: PACKAGE_NAME... [--icons DRAWABLE_NAME...]
 */
fun main(args: Array<String>) {
    // Without --icons the split is args.size, so every argument is treated as a package name and
    // drop(size + 1) leaves the icon loop empty.
    val split = args.indexOf("--icons").let { if (it < 0) args.size else it }
    for (packageName in args.take(split)) {
        val launcher = Launcher.fromPackageName(packageName)
        if (launcher == null) {
            println("$packageName: no supported launcher")
        } else {
            val apply = if (launcher.directApply) "yes" else "no"
            println("$packageName: ${launcher.name} (${launcher.displayName}), direct apply: $apply")
        }
    }
    for (drawableName in args.drop(split + 1)) {
        println("$drawableName: ${Icon(drawableName).title}")
    }
}

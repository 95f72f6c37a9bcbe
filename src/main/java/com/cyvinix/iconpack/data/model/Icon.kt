package com.cyvinix.iconpack.data.model

/**
 * Represents a single icon of the pack.
 *
 * @param drawableName The raw drawable resource name (e.g., "ic_mail")
 * @param title Human-readable display name
 * @param resourceId Android resource ID
 * @param isUnlocked Whether this icon is unlocked
 */
data class Icon(
    val drawableName: String,
    val title: String = drawableName.replace("_", " ").replaceFirstChar { it.uppercase() },
    val resourceId: Int = 0,
    val isUnlocked: Boolean = false
)

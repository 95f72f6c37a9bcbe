package com.cyvinix.iconpack.data.model

/**
 * Represents an icon pack entry in the catalog.
 */
data class CatalogPack(
    val name: String,
    val description: String = "",
    val iconCount: String = "",
    val previewUrl: String = "",
    val thumbnails: List<String> = emptyList(),
    val playStoreUrl: String = "",
    val packageName: String = "",
    val isCurrent: Boolean = false,
    val isInstalled: Boolean = false,
    val iconDrawable: String = "",
    val previewDrawables: List<String> = emptyList(),
    val previewImage: String = ""
)

/*
 * Registers an empty AppGlideModule so Glide's annotation processor generates its app-level API.
 */
package my.quarinor.androidapp.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideAppModule : AppGlideModule()

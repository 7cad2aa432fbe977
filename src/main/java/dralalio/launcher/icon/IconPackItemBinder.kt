/*
 * Fills one picker row with an icon pack app's label and icon, loading both from PackageManager
 * off the main thread.
 */
package dralalio.launcher.icon

import android.content.pm.ApplicationInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** アイコンパック 1 行分の bind。label と icon を IO スレッドで読み込み、[TextView] と [AppCompatImageView] に設定する。 */
class IconPackItemBinder(
    private val titleView: TextView,
    private val iconView: AppCompatImageView,
    private val appInfo: ApplicationInfo,
    private val activity: ApplyIconPackActivity,
) {
    suspend fun bind() {
        // One IO switch loads both values and returns them as a pair. The views are then set after
        // resuming in the caller's context, which must be allowed to touch them.
        val labelAndIcon = withContext(Dispatchers.IO) {
            Pair(appInfo.loadLabel(activity.packageManager), appInfo.loadIcon(activity.packageManager))
        }
        titleView.text = labelAndIcon.first
        iconView.setImageDrawable(labelAndIcon.second)
    }
}

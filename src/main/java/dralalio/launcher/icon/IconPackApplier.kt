/*
 * Stores the chosen icon pack in prefs, drops the icon cache, requests a refresh of every icon,
 * then opens this app's home screen and closes the picker. applyIconPack suspends only while
 * reading the label on Dispatchers.IO. Every later step runs back in the caller's context, in
 * order, so prefs already hold the new pack when the cache is cleared and the refresh is built.
 */
package dralalio.launcher.icon

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.core.content.edit
import core.IconRefresh
import core.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 選択したアイコンパックの適用。パッケージ名とラベルを prefs (`ICON_PACK_PACKAGE` / `ICON_PACK_LABEL`) へ保存し、
 * キャッシュを破棄して全アイコンの更新を作ってから、ホーム intent でランチャーを起動し [ApplyIconPackActivity] を閉じる。 */
class IconPackApplier(
    private val packageName: String,
    private val viewModel: ItemsViewModel,
    private val activity: ApplyIconPackActivity,
    private val appInfo: ApplicationInfo,
) {
    suspend fun applyIconPack() {
        // ラベルは PackageManager 経由で読むので IO スレッドで取得する。
        val labelApplied = withContext(Dispatchers.IO) { appInfo.loadLabel(activity.packageManager) }.toString()

        val model = viewModel.model
        val repo = model.repository
        repo.busy.set(false)
        // The KTX edit block applies by default, so the write is queued asynchronously instead of
        // being committed before the next steps.
        repo.prefs.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", packageName)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", labelApplied)
        }

        // キャッシュを破棄し、全アイコンを対象にした IconRefresh を作る。
        repo.cache = null
        IconRefresh(model, IconRefresh.Scope.ALL_ICONS, true)

        // ホーム画面へ戻るときに短いフェードを入れる。
        activity.startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(activity.packageName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            ActivityOptions.makeCustomAnimation(activity, 0, android.R.anim.fade_out).toBundle(),
        )
        // The options pass 0 as the enter animation and fade_out as the exit animation, which
        // plays as this activity finishes after the launch.
        activity.finish()
    }
}

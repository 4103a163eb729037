/*
 * Shows one of two legal pages in a web view, with the toolbar title matching the page, the ask
 * button hidden and back closing the screen. Callers open it through start, which stores the
 * integer under the same extra key that setupViews reads, falling back to 0 when the extra is
 * absent.
 */
package my.quarinor.androidapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_web.*
import kotlinx.android.synthetic.main.toolbar_profile.*
import my.quarinor.androidapp.R
import my.quarinor.androidapp.ui.base.BaseActivity
import my.quarinor.androidapp.util.extensions.setVisible

class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        setupViews()
    }

    private fun setupViews() {
        // 0 shows the terms of use, any other value the privacy policy
        val webType = intent.getIntExtra("web_type", 0)
        val title = if (webType == 0) R.string.term_of_use else R.string.privacy_policy
        tv_toolbar_title.setText(title)
        btn_toolbar_back.setOnClickListener { finish() }
        btn_toolbar_ask.setVisible(false)

        // Uses the same test as the title, so the title and the loaded page always agree; for
        // example, web_type 1 selects the privacy title and the privacy path.
        val urlPart = if (webType == 0) "terms" else "privacy"
        val url = "https://www.app.example/$urlPart"
        web_view.loadUrl(url)
    }

    companion object {
        fun start(context: Context, webType: Int) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("web_type", webType)
            context.startActivity(intent)
        }
    }
}

/*
 * Screen that inflates act_toolbar and wires the Titlebar back callback to finish(), so the
 * toolbar's back control closes this activity.
 */
package com.bravalor.lib_widget.titlebar

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R
import com.bravalor.lib_widget.widget.toolbar.Titlebar

class TitlebarAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_toolbar)
        initListeners()
    }

    /**
     * The toolbar listener is the only one set here; it must follow setContentView so R.id.toolbar
     * resolves.
     */
    private fun initListeners(){
        findViewById<Titlebar>(R.id.toolbar).setOnToolbarListener(object :Titlebar.ToolbarListener{
            override fun onBackClick(view: View?) {finish()}
        })
    }
}

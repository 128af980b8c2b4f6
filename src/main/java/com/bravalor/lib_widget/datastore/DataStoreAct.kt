/*
 * Screen that inflates act_data_store, makes the Titlebar back button finish the activity, and
 * routes clicks on six buttons, btn1 to btn6, to this activity's onClick.
 */
package com.bravalor.lib_widget.datastore

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R
import com.bravalor.lib_widget.widget.toolbar.Titlebar

class DataStoreAct : AppCompatActivity(), View.OnClickListener {

    /**
     * initListeners runs after setContentView because findViewById only finds views once the
     * layout is inflated; called earlier, the lookups would return null and the listener calls
     * would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_data_store)
        initListeners()
    }

    private fun initListeners(){
        findViewById<Titlebar>(R.id.toolbar).setOnToolbarListener(object :Titlebar.ToolbarListener{
            override fun onBackClick(view: View?) {finish()}
        })
        findViewById<Button>(R.id.btn1).setOnClickListener(this)
        findViewById<Button>(R.id.btn2).setOnClickListener(this)
        findViewById<Button>(R.id.btn3).setOnClickListener(this)
        findViewById<Button>(R.id.btn4).setOnClickListener(this)
        findViewById<Button>(R.id.btn5).setOnClickListener(this)
        findViewById<Button>(R.id.btn6).setOnClickListener(this)
    }

    override fun onClick(v: View) {
    }


}

/*
 * Screen whose four buttons each show a ToastUtils2 toast with the same text: toast1 success,
 * toast2 warning, toast3 error and toast4 normal. initListeners points all four at this activity,
 * and onClick tells them apart by view id, calling show() on whatever each ToastUtils2 factory
 * returns.
 */
package com.bravalor.lib_widget.toast

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R
import com.bravalor.lib_widget.toast2.ToastUtils2

class ToastAct : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_toast)
        initListeners()
    }

    private fun initListeners(){
        findViewById<Button>(R.id.toast1).setOnClickListener(this)
        findViewById<Button>(R.id.toast2).setOnClickListener(this)
        findViewById<Button>(R.id.toast3).setOnClickListener(this)
        findViewById<Button>(R.id.toast4).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            // Each branch compares v.id with the id of a view looked up at click time. Because
            // findViewById(R.id.toast1).id equals R.id.toast1, this matches only while each of the
            // four ids stays unique in act_toast.
            findViewById<Button>(R.id.toast1).id ->{
                ToastUtils2.successShort(this,"测试").show()
            }
            findViewById<Button>(R.id.toast2).id ->{
                ToastUtils2.warningShort(this,"测试").show()
            }
            findViewById<Button>(R.id.toast3).id ->{
                ToastUtils2.errorShort(this,"测试").show()
            }
            findViewById<Button>(R.id.toast4).id ->{
                ToastUtils2.normal(this,"测试").show()
            }
        }
    }

}

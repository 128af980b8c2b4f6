/*
 * Screen that drives a StepView from three buttons. btn1 and btn3 pick a step by position, and
 * btn2 picks one by its label text. Each click looks the StepView up again with findViewById
 * rather than keeping a field.
 */
package com.bravalor.lib_widget.step

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R
import com.bravalor.lib_widget.widget.step.StepView

/**
 * @Description step 流程状态
 */
class StepsAct : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_steps)
        initListeners()
    }

    private fun initListeners(){
        findViewById<Button>(R.id.btn1).setOnClickListener(this)
        findViewById<Button>(R.id.btn2).setOnClickListener(this)
        findViewById<Button>(R.id.btn3).setOnClickListener(this)
    }

    /**
     * The when keys on the clicked view's id, so btn1 passes index 0, btn3 passes index 2, and
     * btn2 passes the label 流程2 instead of a position; other ids fall through unchanged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn1 ->{
                findViewById<StepView>(R.id.step).setSelectedIndex(0)
            }
            R.id.btn2 ->{
                findViewById<StepView>(R.id.step).setSelectedText("流程2")
            }
            R.id.btn3 ->{
                findViewById<StepView>(R.id.step).setSelectedIndex(2)
            }
        }
    }
}

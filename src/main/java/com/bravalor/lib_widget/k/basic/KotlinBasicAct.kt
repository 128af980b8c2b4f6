/*
 * Activity that only inflates the act_kotlin_basic layout; it attaches no listeners and keeps no
 * state.
 */
package com.bravalor.lib_widget.k.basic

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R

class KotlinBasicAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_kotlin_basic)
    }
}

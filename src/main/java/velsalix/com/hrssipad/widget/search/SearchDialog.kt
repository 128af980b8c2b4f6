/*
 * Bottom-anchored full-screen picker that filters titled items as the user types and reports the
 * tapped one. setupWindow inflates the layout and builds the adapter, which setupList then
 * attaches, so init must keep that order. Choosing a row dismisses the dialog before the listener
 * hears of it.
 */
package velsalix.com.hrssipad.widget.search

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseAp
import velsalix.com.hrssipad.R

class SearchDialog<T : SearchItem>(context: Context) : Dialog(context, R.style.C_Dialog) {
    /**
     * Full list kept apart from what the adapter shows, so clearing the keyword can restore every
     * item.
     */
    val items: MutableList<T> = mutableListOf()
    var listener: SearchSelectListener<T>? = null
    /**
     * Assigned in setupWindow, and reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: SearchItemAdapter<T>

    init {
        setupWindow(context)
        setupList()
    }

    fun setupList() {
        findViewById<ImageView>(R.id.close_iv)
                .setOnClickListener {
                    dismiss()
                }

        findViewById<RecyclerView>(R.id.dialog_item_rv).apply {
            layoutManager = LinearLayoutManager(this@SearchDialog.context)
            adapter = this@SearchDialog.adapter
        }
    }

    fun setupWindow(context: Context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.n_dialog_search, null))
        window?.apply {
            this.setGravity(Gravity.BOTTOM)

            val lp: WindowManager.LayoutParams = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            this@SearchDialog.setCanceledOnTouchOutside(false)

            attributes = lp
        }

        adapter = SearchItemAdapter<T>(context).apply {
            this.setOnItemListener(object : BaseAp.b<T> {
                override fun a(view: View?, position: Int, t: T?) {
                    dismiss()
                    // Casts the reported item to T and passes it to listener, if one is set.
                    this@SearchDialog.listener?.onItemSelected(t as T)
                }
            })
        }

        findViewById<EditText>(R.id.keyword_et)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Runs on every keystroke, and an empty keyword shows the whole items list
                        // again.
                        if (TextUtils.isEmpty(findViewById<EditText>(R.id.keyword_et).text)) {
                            adapter.refreshDatas(items)
                        } else {
                            // With no items there is nothing to filter, so the adapter's current
                            // rows stay as they are.
                            if (items.size == 0)
                                return
                            val toList: MutableList<T> = mutableListOf()
                            items.forEach { item ->
                                if (!TextUtils.isEmpty(item.title())) {
                                    // Case-sensitive substring match on title: with items "Alpha"
                                    // and "Beta", keyword "l" keeps only "Alpha" and "et" keeps
                                    // only "Beta". Items with empty titles are skipped.
                                    if (item.title().contains(findViewById<EditText>(R.id.keyword_et).text.toString())) {
                                        toList.add(item)
                                    }
                                }
                            }
                            adapter.refreshDatas(toList)
                        }
                    }
                })
    }

    fun setTitleAndHint(title: String, keywordHint: String) {
        findViewById<TextView>(R.id.title_tv).text = title
        findViewById<EditText>(R.id.keyword_et).hint = keywordHint
    }

    /**
     * Copies datas into items rather than keeping the caller's list, then shows the whole list
     * regardless of any keyword already typed.
     */
    fun setItems(datas: List<T>) {
        items.clear()
        items.addAll(datas)
        adapter.refreshDatas(items)
    }
}

/*
 * Lets the user choose the backend base URL and the H5 URL from two spinners and optionally
 * replace the H5 URL with a typed address. It then saves both under "java_ip" and "h5_ip", sets
 * the Java URL as RetrofitUrlManager's global domain and closes. Spinner choices overwrite the two
 * fields, and the button reads them when clicked, so the last selection made wins.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.utils.SpUtils
import kotlinx.android.synthetic.main.login_activity_sel_ip.*
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.util.regex.Matcher
import java.util.regex.Pattern

class SelIpActivity : com.jess.arms.base.b<com.jess.arms.mvp.b>(), AdapterView.OnItemSelectedListener{
    // dependency injection
    override fun a(appComponent: com.jess.arms.a.a.a) {
    }

    private var JAVA_IP = "https://www.backend.example/"
    private var H5_IP= "https://app.backend.example/#/"

    // initial data
    override fun b(savedInstanceState: Bundle?) {
    }

    // layout resource of this screen
    override fun c(savedInstanceState: Bundle?): Int {
        return R.layout.login_activity_sel_ip
    }

    // view listeners
    override fun a(savedInstanceState: Bundle?) {
        spinner_java.onItemSelectedListener = this
        spinner_h5.onItemSelectedListener = this
        button.setOnClickListener {
            val apps: String = editText.text.toString()
            // Surrounding spaces are trimmed first so they neither make the input look non-empty
            // nor break the whole-string match.
            val trim: String = apps.trim()
            val p =
                Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?")
            val m: Matcher = p.matcher(trim)
            // Empty input keeps the spinner choices; a typed address only ever replaces the H5
            // URL, never the Java one.
            if(trim.isEmpty()){
                applyIpConfig()
            }
            else if(m.matches()){
                setH5Ip(trim)
                applyIpConfig()
            }else{
                // Invalid input saves nothing and the screen stays open.
                com.jess.arms.e.b.a("请输入正确的地址")
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Both spinners share this listener and are told apart by view id.
        when(parent?.id){
            R.id.spinner_java->{
                JAVA_IP = parent!!.getItemAtPosition(position).toString() }
            R.id.spinner_h5->{
                H5_IP = parent!!.getItemAtPosition(position).toString() }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    /**
     * Both values are saved before the domain switch and finish(); only JAVA_IP is handed to
     * RetrofitUrlManager.
     */
    private fun applyIpConfig(){
        SpUtils.getInstance().putString("java_ip",JAVA_IP)
        SpUtils.getInstance().putString("h5_ip",H5_IP)
        RetrofitUrlManager.getInstance().setGlobalDomain(JAVA_IP)
        com.jess.arms.e.b.a("更换环境为："+JAVA_IP+" \n "+H5_IP)
        finish()
    }

    fun setH5Ip(ip:String){
        this.H5_IP = ip
    }
}

/*
 * Shows one offline inspection work order and its inspection points, read from the local database
 * by the orderId passed to start. Setup wires the views and the list, then loadOrder binds the
 * first stored order and its points. Scan callbacks and events tagged inspect_update both reload
 * through loadOrder. Scanned codes are searched for a locationId or equipmentId parameter, whose
 * value is passed to OfflineInspectUtils. The save button checks that every point is finished,
 * builds the upload parameters and submits them, and onSaveSuccess deletes the local order data
 * and closes the screen.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.mvp.c_2;
import com.jess.arms.widget.ProgresDialog;
import com.jess.arms.widget.toasty.Toasty;
import com.mz.offlinecache.db.model.inspect.Inspection;
import com.mz.offlinecache.db.model.inspect.InspectionOrder;
import com.mz.offlinecache.utils.InspectionDbUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.inspect.adapter.InspectionAdapter;
import velsalix.com.hrssipad.inspect.offline.OfflineInspectUtils;
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity;

import org.simple.eventbus.Subscriber;

/**
 * 设备工单巡检(工单离线保存)
 */
public class DeviceInspectAct extends com.jess.arms.base.b<DeviceInspectPresenter> implements DeviceInspectView {
    InspectionAdapter adapter;
    Application application;
    ProgresDialog progressDialog;
    TextView codeText;
    TextView nameText;
    TextView lineText;
    TextView organizationText;
    TextView startTimeText;
    TextView endTimeText;
    TextView acceptNumText;
    TextView acceptUsersText;
    TextView spaceListText;
    RecyclerView recyclerView;

    /**
     * Starts as the intent's orderId, but bindOrder replaces it with the stored order's own id.
     * uploadData, onSaveSuccess and the scan handler all use whichever value is current.
     */
    String orderId = "";
    /**
     * 0 means unordered; any other value is shown as ordered and passed to the adapter as its
     * mode.
     */
    int orderRoute = 0;

    /**
     * Callers must supply the orderId extra: loadOrder reads it and closes the screen if no stored
     * order matches.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, DeviceInspectAct.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes the integrator did not start, and the
        // contents are null when no code came back; both cases are ignored.
        com.google.zxing.integration.android.IntentResult result = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            com.jess.arms.e.j_2.a("扫描二维码回调? ===>" + result.getContents());
            handleScanResult(result.getContents());
        }
    }

    @Override
    public int c(Bundle savedInstanceState) {
        return R.layout.act_device_inspect;
    }

    @Override
    public void a(com.jess.arms.a.a.a appComponent) {
        // Both builder setters must run before build, which throws if either is missing. The order
        // between the two setters does not matter.
        DaggerDeviceInspectComponent
                .builder()
                .appComponent(appComponent)
                .appModule(new DeviceInspectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Intent intent) {
        c_2.a(this, intent);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // uploadData refuses to submit until every inspection point is finished.
        this.findViewById(R.id.save_btn).setOnClickListener(v -> uploadData());
    }


    @Override
    public void b(Bundle savedInstanceState) {
        // initViews and initRecyclerView must run before loadOrder. bindOrder and bindInspections
        // write to the text views and adapter those methods create, and would hit null fields
        // otherwise.
        initViews();
        initRecyclerView();
        loadOrder();
    }

    private void initRecyclerView() {
        recyclerView = this.findViewById(R.id.recycler_view);
        adapter = new InspectionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Tapping a row opens the detail screen for that row's inspection bean.
        adapter.setOnItemListener((view, position, bean) -> DeviceInspectDetailsAct.start(this, bean));
    }

    private void loadOrder() {
        // The id is re-read from the intent on every call, so each reload after a scan or event
        // starts again from the id the screen was opened with.
        orderId = getIntent().getStringExtra("orderId");
        List<InspectionOrder> list = InspectionDbUtils.getInspectionOrderById(orderId);
        // An unknown id or an empty result closes the activity. The return keeps the bind calls
        // below from indexing into an empty list.
        if (list == null || list.size() == 0) {
            Toasty.warning(this, "没有此空间的数据").show();
            finish();
            return;
        }
        // Only the first matching order is shown. bindOrder runs first and replaces orderId, so
        // the inspections below are loaded for that order's own id.
        bindOrder(list.get(0));
        bindInspections(InspectionDbUtils.getInspectionsByOrderType1(orderId));
    }

    private void initViews() {
        codeText = this.findViewById(R.id.inspect_code);
        nameText = this.findViewById(R.id.inspect_name);
        lineText = this.findViewById(R.id.inspect_line);
        organizationText = this.findViewById(R.id.inspect_company);
        startTimeText = this.findViewById(R.id.start_time);
        endTimeText = this.findViewById(R.id.end_time);
        acceptNumText = this.findViewById(R.id.accept_num);
        acceptUsersText = this.findViewById(R.id.accept_users);
        spaceListText = this.findViewById(R.id.space_list);

        this.findViewById(R.id.left_image).setOnClickListener(v -> finish());
        this.findViewById(R.id.scan_btn).setOnClickListener(v -> {
            com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(DeviceInspectAct.this);
            integrator.addExtra("callBack", "");
            integrator.setOrientationLocked(false);
            integrator.setCaptureActivity(ScanActivity.class);
            // onActivityResult passes this request code to IntentIntegrator.parseActivityResult,
            // so the scan result is only picked up if this is the code that method accepts.
            startActivityForResult(integrator.createScanIntent(), 49374);
        });
    }

    private void uploadData() {
        com.jess.arms.e.j_2.a("deviceUpload", String.format("准备上传数据:%s", com.jess.arms.e.f_2.a(new Date().getTime())));
        // Reads the stored inspections again instead of the adapter's list, so the check sees
        // exactly what is saved.
        List<Inspection> list = InspectionDbUtils.getInspectionsByOrderType1(orderId);
        com.jess.arms.e.j_2.a("offlineInsPointData====>" + new Gson().toJson(list));
        for (Inspection info : list) {
            // Every point's extInt3 must be 2 or 3. For example, values 2, 3, 1 stop at the third
            // point with a warning. An empty list passes the loop and goes straight to submission.
            if (info.getExtInt3() != 2 && info.getExtInt3() != 3) {
                //有一个点位未完成
                Toasty.warning(this, "无法提交工单,有任务未完成").show();
                return;
            }
        }
        com.jess.arms.e.j_2.a(String.format("准备检查完工单数据:%s", com.jess.arms.e.f_2.a(new Date().getTime())));
        // The upload parameters are built by OfflineInspectUtils from the stored data for the
        // current orderId.
        Map<String, Object> map = OfflineInspectUtils.buildUploadParams(orderId);
        com.jess.arms.e.j_2.a("InspectData==>" + new Gson().toJson(map));
        com.jess.arms.e.j_2.a("deviceUpload", String.format("正在组装数据:%s", com.jess.arms.e.f_2.a(new Date().getTime())));
        c_4.setParamsAndSubmit(map);
    }

    private void handleScanResult(String result) {
        // Only the text between the first and second '?' is examined. A code with no '?', or
        // ending in one, such as abc?, splits into a single part and is rejected.
        String[] sp = result.split("\\?");
        //截取点位id
        if (sp.length >= 2) {
            String[] paramArr = sp[1].split("\\&");
            com.jess.arms.e.j_2.a("scan paramArr===>" + new Gson().toJson(paramArr));
            for (String p : paramArr) {
                com.jess.arms.e.j_2.a("scan p===>" + p);
                if (!TextUtils.isEmpty(p)) {
                    // The match is by substring, so a parameter qualifies when locationId or
                    // equipmentId appears anywhere in it. Example: for x?type=a&equipmentId=42 the
                    // loop skips type=a and submits 42.
                    if (p.contains("locationId") || p.contains("equipmentId")) {
                        String[] keyValue = p.split("\\=");
                        // keyValue[1] is the text between the first and second '='. A parameter
                        // with no value, such as locationId=, splits to length 1, is logged, and
                        // the loop moves on to the next parameter.
                        if (keyValue.length > 1) {
                            String strId = keyValue[1];
                            submitScanCode(strId);
                            // Only the first usable id is submitted.
                            break;
                        }
                        com.jess.arms.e.j_2.a("scan 扫码内容 没有数据");
                    }
                }
            }
        } else {
            Toasty.warning(this, "无效码内容").show();
        }
    }

    private void submitScanCode(String strId) {
        // onStart and onFinish both reload the order so the new status shows at once; onFail only
        // shows a warning.
        OfflineInspectUtils.handleScanCode(orderId, strId, new OfflineInspectUtils.ScanCallback() {
            @Override
            public void onFail(String msg) {
                Toasty.warning(getActivity(), msg).show();
            }

            @Override
            public void onFinish(String msg) {
                Toasty.success(getActivity(), msg).show();
                loadOrder();
            }

            @Override
            public void onStart(String msg) {
                Toasty.success(getActivity(), msg).show();
                loadOrder();
            }
        });
    }

    @Override
    public void d(String message) {
        com.jess.arms.e.b.b(this, message);
    }

    @Override
    public void showLoading(String content) {
        // Wrapped in runOnUiThread so these methods can be called from a background thread without
        // touching the dialog off the main thread.
        runOnUiThread(() -> {
            progressDialog.setText(content);
            progressDialog.show();
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> progressDialog.dismiss());
    }

    @Override
    public void onSaveSuccess() {
        Toasty.success(this, "离线数据已提交，后台处理预计需要3分钟，请稍后查看.").show();
        // The local order data is deleted only after a successful save, and then the screen
        // closes.
        InspectionDbUtils.deleteOrderData(orderId);
        finish();
    }

    /**
     * Reloads whenever an EventBus post uses the inspect_update tag; the string payload is
     * ignored.
     */
    @Subscriber(tag = "inspect_update")
    void inspectUpdate(String data) {
        loadOrder();
    }

    private void bindOrder(InspectionOrder order) {
        codeText.setText(String.format("编号：%s", order.getOrderNo()));
        nameText.setText(order.getOrderName());
        lineText.setText(order.getLineName());
        organizationText.setText(order.getOrganizationName());
        startTimeText.setText(order.getPlanStartTime());
        endTimeText.setText(order.getPlanEndTime());
        acceptNumText.setText(order.getAcceptNum() + "");
        acceptUsersText.setText(order.getAcceptUsers());
        // Overwrites orderId with the stored order's own id and records its route mode for
        // bindInspections.
        orderId = order.getId();
        orderRoute = order.getOrderRoute();
    }

    private void bindInspections(List<Inspection> list) {
        // Example: 5 points with orderRoute 0 give 空间列表(5)-无序.
        spaceListText.setText(String.format("空间列表(%s)-%s", list.size(), orderRoute == 0 ? "无序" : "有序"));
        //刷新
        adapter.setMode(orderRoute);
        adapter.refreshDatas(list);
    }

    /**
     * Used by the scan callbacks, where this would refer to the anonymous callback object instead
     * of the activity.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void r() {
        c_2.b(this);
    }
}

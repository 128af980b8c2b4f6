/*
 * Full-screen popup with a title field and a description field over a translucent 0xB0000000
 * backdrop. Tapping cancel, or lifting a finger above the view found by a numeric id, dismisses
 * it. Confirm passes both current texts to the OnConfirmListener given to setListener and does not
 * dismiss by itself. setTitleText and setContentText prefill the fields, and a title longer than
 * 10 characters leads to a call to b.a with a message.
 */
package velsalix.com.hrssipad.modules.watercamera.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.util.b;

import velsalix.com.hrssipad.R;

public class TitleEditPopup extends PopupWindow {


 private View contentView;

 private EditText titleEdit;
 private EditText contentEdit;
 private TextView titleLabel;
 private TextView contentLabel;

 private Button confirmButton;
 private Button cancelButton;

 OnConfirmListener listener;

 public TitleEditPopup(Activity context) {
  super(context);
  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

  contentView = inflater.inflate(R.layout.water_camera_edit_popup, null);

  titleEdit = (EditText) contentView.findViewById(R.id.edit_text);
  contentEdit = (EditText) contentView.findViewById(R.id.et_disc);

  titleLabel = (TextView) contentView.findViewById(R.id.left_text);
  contentLabel = (TextView) contentView.findViewById(R.id.dsic_label);

  cancelButton = (Button) contentView.findViewById(R.id.cancel_button);
  confirmButton = (Button) contentView.findViewById(R.id.confirm_button);

  cancelButton.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    dismiss();
   }
  });

  confirmButton.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    // listener is read without a null check, so setListener must be called before the confirm
    // button can be tapped.
    listener.onConfirm(titleEdit.getText().toString(),contentEdit.getText().toString());

   }
  });

  titleEdit.addTextChangedListener(new TextWatcher() {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
    // The check only reports and never cuts the text: 11 characters stay in the field and call
    // b.a, while exactly 10 do not. It also runs after setTitleText, because setText fires
    // TextWatcher callbacks.
    if(s.toString().length()>10){
     b.a("标题不能大于10个字符");
    }
   }
  });

  setContentView(contentView);
  //设置宽度
  setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
  //设置高度
  setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
  //设置可获取菜单焦点
  setFocusable(true);
  //设置背景色
  setBackgroundDrawable(new ColorDrawable(0xB0000000));
  //抬起手指的位置在面板上方时关闭弹窗，并消费所有触摸事件
  contentView.setOnTouchListener(new View.OnTouchListener(){
   @Override
   public boolean onTouch(View v, MotionEvent event) {
    // The view is looked up again on each touch, and event.getY() is measured within contentView.
    // Example: if that view's top is 600, lifting at y 400 dismisses the popup, while lifting at
    // 700 keeps it open.
    int editScrollHeight = contentView.findViewById(2131296963).getTop();
    int y=(int)event.getY();

    if(event.getAction()== MotionEvent.ACTION_UP){
     if(y<editScrollHeight){
      dismiss();
     }
    }
    return true;
   }
  });
 }

 public void setContentText(String text){
  contentEdit.setText(text);


 }

 public void setTitleText(String text){
  titleEdit.setText(text);
 }

 public void setListener(OnConfirmListener listener) {
  this.listener = listener;
 }

 public interface OnConfirmListener{

  void onConfirm(String title,String disc);

 }



}

/*
 * Base for the inspection records: supplies an auto-increment key named base_id in column _id,
 * plus a text update time.
 */
package com.mz.offlinecache.db.model;

import android.text.TextUtils;

import com.litesuits.orm.db.enums.AssignType;

import f.i.a.b.d.Column;
import f.i.a.b.d.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseModelV2 {
	@PrimaryKey(AssignType.AUTO_INCREMENT)
	@Column(value = ID)
	public long base_id;
	public static final String ID = "_id";
	public String t_updatetime;

	/**
	 * When the stored time is null or empty, this returns the current moment as yyyy-MM-dd
	 * HH:mm:ss in the default time zone without saving it, so the field stays empty and repeated
	 * calls can return different values.
	 */
	public String getT_updatetime() {
		if(TextUtils.isEmpty(t_updatetime)){
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return simpleDateFormat.format(new Date());
		}
		return t_updatetime;
	}

	public void setT_updatetime(String t_updatetime) {
		this.t_updatetime = t_updatetime;
	}
}

/*
 * Serializable holder for one unlock password record. It keeps an ID, the password, the creation,
 * effect and expiry times as longs, the allowed and remaining use counts, and a personal remark.
 * Each value is read and written through a plain getter and setter pair.
 */
package com.cynonex.weiju.info.passwords;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public final class UnlockPasswordInfo extends Info implements Serializable{

	/**
	 * An explicit value stops Java serialization from computing one from the class shape, so
	 * adding a method does not break reading stored objects.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
    private String password;
    /**
     * Like the other numeric fields, it stays 0 until its setter is called, and no setter checks
     * or converts its value.
     */
    private long create_time;
    // 生效时间
    private long effect_time;
    // 过期时间
    private long expired_time;
    // 有效使用次数
    private int valid_count;
    // 剩余使用次数
    private int rest_count;
    //个人备注
    private String remark;
    
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public long getCreate_time() {
        return create_time;
    }
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    
    public long getEffect_time() {
		return effect_time;
	}
	public void setEffect_time(long effect_time) {
		this.effect_time = effect_time;
	}
	public long getExpired_time() {
		return expired_time;
	}
	public void setExpired_time(long expired_time) {
		this.expired_time = expired_time;
	}
	public int getValid_count() {
		return valid_count;
	}
	public void setValid_count(int valid_count) {
		this.valid_count = valid_count;
	}
	public int getRest_count() {
		return rest_count;
	}
	public void setRest_count(int rest_count) {
		this.rest_count = rest_count;
	}
	public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

}

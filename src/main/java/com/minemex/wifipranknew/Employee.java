/*
 * Holds one ad entry in memory, a main bitmap, a background bitmap and five strings, passed
 * between the download service and DBhelper. The constructor sets install through setInstall, so
 * any rule added there also applies at construction.
 */
package com.minemex.wifipranknew;

import android.graphics.Bitmap;

public class Employee {

	private Bitmap bmp, bg1;
	private String name, desc, install,size;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	private String LINK;

	public Employee(Bitmap b, Bitmap bg, String n, String desc, String LINK,
			String install,String size) {
		this.bg1 = bg;
		this.bmp = b;
		this.name = n;
		this.desc = desc;
		this.size = size;
		this.LINK = LINK;
		setInstall(install);
	}

	public Bitmap getBg1() {
		return bg1;
	}

	public void setBg1(Bitmap bg1) {
		this.bg1 = bg1;
	}

	public Bitmap getBitmap() {
		return bmp;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getLINK() {
		return LINK;
	}

	public void setLINK(String lINK) {
		LINK = lINK;
	}

	public String getInstall() {
		return install;
	}

	public void setInstall(String install) {
		this.install = install;
	}

}

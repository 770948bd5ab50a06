/*
 * Serializable level record with an id and an image string, passed to LevelActivity as an Intent
 * extra.
 */
package com.elmetia.guide.to;

import java.io.Serializable;

public class LevelTO implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer id;
	public String img;

	public LevelTO(Integer id, String img) {
		this.id = id;

		this.img = img;
	}
}

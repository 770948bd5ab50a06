/*
 * Serializable pack holding an id, which PackFragment uses to index BG_COLOR_PACK, and its ordered
 * list of levels.
 */
package com.elmetia.guide.to;

import java.io.Serializable;
import java.util.List;

/**
 * 关卡包
 * 
 */
public class PackTO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public Integer id;
	public List<LevelTO> levels;

	public PackTO(Integer id, List<LevelTO> levels) {
		this.id = id;
		this.levels = levels;
	}

}

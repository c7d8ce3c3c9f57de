/*
 * Pairs a bitmap with its index, starting at 0 and null.
 */
package com.example.jc.a25xh.utils;

import android.graphics.Bitmap;

public class ImagePiece {
	public int index = 0 ;
	public Bitmap bitmap = null ;
}

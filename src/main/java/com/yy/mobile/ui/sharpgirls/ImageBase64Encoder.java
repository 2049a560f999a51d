/*
 * Turns local image files into JSON entries that each hold a downscaled, Base64-encoded copy of
 * one picture. encodeImage does the per-file work: it reads the image bounds, decodes a subsampled
 * bitmap, compresses it as JPEG or PNG by file extension, and wraps the Base64 text with the
 * source path in a JSONObject. The list and array entry points pass every path through
 * encodeImage, drop entries that came back null, and serialize the rest as one JSON array string.
 */
package com.yy.mobile.ui.sharpgirls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.mobile.imageloader.BitmapDecoder;
import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片转base64 Encode
 */
public class ImageBase64Encoder {

    /**
     * 处理图片字符串list base64
     * @param imgArray 图片路径List
     */
    public static String encodeImageList(List<String> imgArray) {
        // Fixed 1280 by 720 bound; encodeImageListSized lets the caller pick other limits.
        return encodeImageListSized(imgArray, 1280, 720);
    }

    /**
     * 处理图片字符串数组 base64
     */
    public static String encodeImageArray(String[] imgArray) {
        String result = "";
        // A null or empty input gives an empty string rather than "[]", and so does an input where
        // every path fails to encode.
        if (imgArray == null || imgArray.length <= 0) {
            return result;
        }
        JSONArray jsonObjList = new JSONArray();
        for (int i = 0; i < imgArray.length; i++) {
            JSONObject jsonObj = encodeImage(imgArray[i], 1280, 720);
            // Paths that fail come back null and are skipped, so the output can be shorter than
            // the input and positions need not match; each entry's localFileName identifies its
            // source.
            if (jsonObj != null) {
                jsonObjList.put(jsonObj);
            }
        }
        if (jsonObjList.length() > 0) {
            result = jsonObjList.toString();
            Logger.info("handleImageToBase64JsonStr", "[handleImageToBase64JsonStr].imgSizes=" + jsonObjList.length());
        }
        return result;
    }
    /**
     * 处理图片字符串list base64
     * @param imgArray 图片路径List
     * @param reqWidth 编码的最大宽度
     * @param reqHeight 编码的最大高度
     */
    public static String encodeImageListSized(List<String> imgArray, int reqWidth, int reqHeight) {
        // Same flow as encodeImageArray, but over a List and with the bounds supplied by the
        // caller.
        String result = "";
        if (imgArray == null || imgArray.size() <= 0) {
            return result;
        }
        JSONArray jsonObjList = new JSONArray();
        for (int i = 0; i < imgArray.size(); i++) {
            JSONObject jsonObj = encodeImage(imgArray.get(i), reqWidth, reqHeight);
            if (jsonObj != null) {
                jsonObjList.put(jsonObj);
            }
        }
        if (jsonObjList.length() > 0) {
            result = jsonObjList.toString();
            Logger.info("handleImageToBase64JsonStr", "[handleImageToBase64JsonStr].imgSizes=" + jsonObjList.length());
        }
        return result;
    }

    /**
     * 处理图片 包括内部缩放
     *
     * @param imgs  文件路径
     * @param reqWidth 编码的最大宽度
     * @param reqHeight 编码的最大高度
     */
    public static JSONObject encodeImage(String imgs, int reqWidth, int reqHeight) {
        if (StringUtils.isEmpty(imgs)) {
            Logger.warn("handleImageToBase64", "[handleImageToBase64].imgPath is null");
            return null;
        }
        JSONObject jsonObj = null;
        ByteArrayOutputStream baos = null;
        Bitmap image = null;
        try {

            BitmapFactory.Options imageOptions = new BitmapFactory.Options();
            // The first pass only fills outWidth/outHeight and returns no bitmap, so the file is
            // measured without allocating pixels; the second decodeFile call uses the computed
            // sample size.
            imageOptions.inJustDecodeBounds = true;
            image = BitmapFactory.decodeFile(imgs, imageOptions);
            imageOptions.inJustDecodeBounds = false;
            imageOptions.inSampleSize = BitmapDecoder.calculateInSampleSize(imageOptions, reqWidth, reqHeight);
            Logger.info("handleImageToBase64", "[handleImageToBase64].Img origin  w=" + imageOptions.outWidth + ",h=" + imageOptions.outHeight +
                    ",reqw=" + reqWidth + ",reqh=" + reqHeight + ",simple=" + imageOptions.inSampleSize);
            baos = new ByteArrayOutputStream();
            image = BitmapFactory.decodeFile(imgs, imageOptions);

            // The extension is whatever follows the last dot: "x.JPG" gives JPEG; a path with no
            // dot makes endIndex -1, so the whole path becomes fileType and PNG is chosen; a path
            // ending in "." leaves fileType null and also falls to PNG.
            int endIndex = imgs.lastIndexOf(".");
            String fileType = null;
            if (endIndex + 1 < imgs.length()) {
                fileType = imgs.substring(endIndex + 1, imgs.length());
            }
            if (StringUtils.isEmpty(fileType) || !fileType.equalsIgnoreCase("jpg") && !fileType.equalsIgnoreCase("jpeg")) {
                // PNG is lossless, so the quality value of 80 only matters in the JPEG branch.
                image.compress(Bitmap.CompressFormat.PNG, 80, baos);
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            }
            byte[] imageBytes = baos.toByteArray();
            String encodeImg = Base64Utils.encodeToString(imageBytes, 2);
            Logger.info("handleImageToBase64", "[handleImageToBase64].Img now w=" + imageOptions.outWidth + ",h=" + imageOptions.outHeight +
                    ",inSampleSize=" + imageOptions.inSampleSize + ",base64Img.size=" + encodeImg.length() + ",base64Img=" + encodeImg.substring(0, 50));
            // Result shape: {"thumbnail": Base64 text, "localFileName": the input path}.
            jsonObj = new JSONObject();
            jsonObj.put("thumbnail", encodeImg);
            jsonObj.put("localFileName", imgs);
            baos.close();
            image.recycle();
            image = null;
            baos = null;
        } catch (Throwable e) {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e1) {
                    Logger.error("handleImageToBase64", "[handleImageToBase64].IOException=" + e1.getMessage());
                }
            }
            if (null != image) {
                image.recycle();
            }
            Logger.error("handleImageToBase64", "[handleImageToBase64].e=" + e + ",imgs=" + imgs);
        }
        return jsonObj;

    }

}

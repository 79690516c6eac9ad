/*
 * Returns CommonUtil's root path plus a package-named files folder ending in a slash, whichever
 * branch runs.
 */
package cn.lansano.duole.util;

/**
 * 文件工具类
 */
public class FileManager {

    public static String getSaveFilePath() {
        if (CommonUtil.hasSDCard()) {
            return CommonUtil.getRootFilePath() + "cn.lansano.duole/files/";
        } else {
            return CommonUtil.getRootFilePath() + "cn.lansano.duole/files/";
        }
    }

}

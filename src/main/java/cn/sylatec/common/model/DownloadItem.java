/*
 * Holds one downloadable entry, and builds a list of entries from the data array of a JSON
 * response, reading each field through AppUtil helpers.
 */
package cn.sylatec.common.model;

import cn.sylatec.sso.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadItem implements Serializable {
    public String name;
    public String desc;
    public String iconPath;
    public String downloadUrl;
    public int position;
    
    /**
     * Returns a raw List of DownloadItem, one per array element and in array order, with position
     * read through optIntOrZero; an empty data array gives an empty list.
     */
    public static List parseList(JSONObject response){
        List list = new ArrayList();
        JSONArray jsonArray = AppUtil.getJsonArray(response, "data");
        for (int i = 0; i < jsonArray.length(); i++){
            JSONObject jsonObject = AppUtil.getJsonObjectAt(jsonArray, i);
            DownloadItem download = new DownloadItem();
            download.name = AppUtil.optString(jsonObject, "name");
            download.desc = AppUtil.optString(jsonObject, "desc");
            download.iconPath = AppUtil.optString(jsonObject, "iconPath");
            download.downloadUrl = AppUtil.optString(jsonObject, "downloadUrl");
            download.position = AppUtil.optIntOrZero(jsonObject, "position");
            list.add(download);
        }
        return list;
    }
}

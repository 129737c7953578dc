/*
 * Fetches offer data as a singleton repository and caches results as Gson JSON in the shared
 * key-value store. Tab init data is cached under one fixed key on every emission. Per-type lists
 * are cached under a key made of a prefix plus the type, but only for page 1, and cache errors
 * there are logged instead of failing the stream. getLocalTabInitData and getLocalTypeInitData
 * read those keys back. The type reader returns an empty Flowable for missing, blank, unparsable
 * or empty data, and it clears entries that fail to parse.
 */
package com.welvarix.php.yahu.data.source.repository.preferential;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialDetailsRequest;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitRequest;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitResponse;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.utils.GLogger;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class PreferentialRepository extends BaseRepository {
    /**
     * Uses the same double-checked locking as the other repositories; volatile makes the locked
     * second check see a fully built instance.
     */
    public static volatile PreferentialRepository instance;
    public final KeyValue keyValue = KeyValueUtils.getKeyValue();

    public static PreferentialRepository getInstance() {
        if (instance == null) {
            synchronized (PreferentialRepository.class) {
                if (instance == null) {
                    instance = new PreferentialRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 优惠 信息列表 初始化
     * */
    public Flowable<PreferentialTabInitResponse> fetchTabInitData() {
        GLogger.logInfoTag("PreferentialRepository", "getTabInitData from remote");
        // The request body is a single entry, newVer set to "0", sent as the requestData form
        // field.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("newVer", "0");
        return getApiService(PreferentialService.class)
                .getTabInitData(map)
                .compose(new CommonResponseTransformer<>()).doOnNext(this::cacheTabInitData);
    }

    /**
     * storeTabInitData also checks for null, so null is guarded twice. Unlike the type cache, an
     * exception here is not caught and reaches the subscriber as a stream error.
     */
    public final void cacheTabInitData(PreferentialTabInitResponse preferentialTabInitResponse) throws Exception {
        if (preferentialTabInitResponse != null) {
            storeTabInitData(preferentialTabInitResponse);
        }
    }



    /**
     * 优惠 根据类型查询列表
     * */
    public Flowable<List<PreferentialResponse>> fetchTypeInitData(String preferentialType, int pageIndex,int pageSize) {
        GLogger.logInfoTag("PreferentialRepository", "getTypeInitData from remote");
        // The lambda captures pageIndex and preferentialType, so each emitted list is cached under
        // the type and page of its own request.
        return getApiService(PreferentialService.class)
                .getTypeInitData(new PreferentialTabInitRequest(preferentialType,pageIndex,pageSize))
                .compose(new CommonResponseTransformer<>())
                .doOnNext(lst -> this.cacheTypeInitData(pageIndex, preferentialType, lst));
    }

    public final void cacheTypeInitData(int pageIndex, String preferentialType, List<PreferentialResponse> lst) throws Exception {
        // Only page 1 is cached. For example, a request for page 2 leaves the cache holding page
        // 1, and any store failure is logged and swallowed so the fetched list still flows on.
        if (lst != null && pageIndex == 1) {
            try {
                storeTypeInitData(lst,preferentialType);
            } catch (Exception e) {
                GLogger.logErrorTag("PreferentialRepository", "savePreferentialTypeInitData error: " + e.getMessage());
            }
        }
    }

    public void storeTypeInitData(List<PreferentialResponse> items,String preferentialType) {
        if (items != null) {
            String json = new Gson().toJson(items);
            // The key is built per type, so type "A" is stored under
            // "preferential_type_init_key_A" and is overwritten on each page-1 fetch.
            keyValue.putString("preferential_type_init_key_" + preferentialType, json);
        }
    }

    public void storeTabInitData(PreferentialTabInitResponse items) {
        if (items != null) {
            String json = new Gson().toJson(items);
            keyValue.putString("preferential_tab_init_key", json);
        }
    }

    /**
     * 优惠 查询内容详情
     * */
    public Flowable<PreferentialResponse> fetchPreferentialDetails(int id) {
        return getApiService(PreferentialService.class)
                .getPreferentialDetails(new PreferentialDetailsRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    public PreferentialTabInitResponse getLocalTabInitData() {
        // This is null when nothing was ever stored, and Gson then returns null for a null string.
        String preferentialTabInitResponse = keyValue.getString("preferential_tab_init_key");
        try {
            GLogger.logInfoTag("PreferentialRepository", "getTabInitData from local");
            // A parse failure is logged and null is returned, so callers get null both for missing
            // data and for bad data.
            return new Gson().fromJson(preferentialTabInitResponse, PreferentialTabInitResponse.class);
        } catch (Exception e) {
            GLogger.logError(e.getMessage());
        }
        return null;
    }

    public Flowable<List<PreferentialResponse>> getLocalTypeInitData(String preferentialType) {
        GLogger.logInfoTag("PreferentialRepository", "getTypeInitData from local");
        // Uses the same key format as storeTypeInitData, so it reads back the cached first page.
        String type = "preferential_type_init_key_" + preferentialType;
        String lst = keyValue.getString(type);
        if (lst == null || lst.trim().isEmpty()) {
            return Flowable.empty();
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, which a plain
                // List.class would lose when Gson builds the elements.
                Type listType = new TypeToken<List<PreferentialResponse>>(){}.getType();
                List<PreferentialResponse> items = new Gson().fromJson(lst,listType);
                // A stored "[]" parses to an empty list and falls through to Flowable.empty(), the
                // same as a missing entry.
                if (items != null && !items.isEmpty()) {
                    return Flowable.just(items);
                }
            } catch (Exception e) {
                GLogger.logErrorTag("PreferentialRepository", "getLocalPreferentialTypeInitData parse error: " + e.getMessage());
                // Overwrites the bad entry with an empty string, so the next read takes the blank
                // branch instead of failing to parse again.
                keyValue.putString(type, "");
            }
            return Flowable.empty();
        }
    }


}

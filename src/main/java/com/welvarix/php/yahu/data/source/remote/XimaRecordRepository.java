/*
 * Fetches one page of records through the getXimaBill endpoint, using a lazily created shared
 * repository. getXimaRecords builds the paging request and calls the main API service. It passes
 * the result through CommonResponseTransformer, so callers get the XimaRecordListResponse without
 * the ResponseInfo envelope.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.deposit.DepositRecordRequest;
import com.welvarix.php.yahu.data.source.entity.deposit.XimaRecordListResponse;
import com.welvarix.php.yahu.data.source.interfaces.XimaRecordDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class XimaRecordRepository extends BaseRepository implements XimaRecordDataSource {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands a thread a partly
     * built instance.
     */
    public static volatile XimaRecordRepository instance;

    public static XimaRecordRepository getInstance() {
        // The first unsynchronized check avoids the lock once the instance exists, and the second
        // check inside the lock stops two racing threads from both creating one.
        if (null == instance) {
            synchronized (XimaRecordRepository.class) {
                if (null == instance) {
                    instance = new XimaRecordRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<XimaRecordListResponse> getXimaRecords(int pageNum, int pageSize) {
        // The deposit record request type is reused here as the page number and page size carrier
        // for this endpoint.
        DepositRecordRequest depositRecordRequest = new DepositRecordRequest(pageNum, pageSize);
        return getApiService(XimaRecordsService.class).queryXimaBill(depositRecordRequest)
                .compose(new CommonResponseTransformer<>());
    }


    public interface XimaRecordsService {

        @FormUrlEncoded
        @POST("at/v1/self/getXimaBill")
        Flowable<ResponseInfo<XimaRecordListResponse>> queryXimaBill(
                @Field("requestData") DepositRecordRequest request);
    }
}

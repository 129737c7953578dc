/*
 * Declares three reactive feedback calls: the main question list, one question's detail by int id,
 * and a detail list selected by a string param.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 【问题反馈】数据总接口
 */
public interface QuestionDataSource {

    Flowable<List<QuestionMainModel>> fetchQuestionMainList();

    Flowable<QuestionDetailModel> fetchQuestionDetail(int id);

    Flowable<List<QuestionDetailModel>> fetchQuestionDetailList(String param);

}

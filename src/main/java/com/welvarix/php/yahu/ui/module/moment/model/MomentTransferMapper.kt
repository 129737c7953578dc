/*
 * Converts repository beans for the moment feature into UI model lists, and adjusts like and
 * comment counters on models that are already shown. The list covers comments, dynamics, broadcast
 * and hot-spot entries, follow/fans rows, games and operate records. Each transfer method builds a
 * new ArrayList from a nullable bean list, so null input gives an empty list. Each one copies
 * fields one by one and sets the like flag by checking whether the repository singleton's
 * momentUserId is in the bean's praise list. The update helpers change the model passed in and
 * return that same instance, clamping counts at zero. Dynamics put official posts first, and
 * hot-spot entries are sorted by creation time with the largest first.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.CommentListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.DynamicItemBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.FollowFansBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.GameListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.OperateListBean
import com.welvarix.php.yahu.ui.utils.TimeUtil

/**
 * Holds no instance state; every function sits in the companion object, so callers invoke them on
 * the class name without creating an instance.
 */
class MomentTransferMapper {
    companion object {
        /**
         * 点赞自增或减自增
         */
        fun updateCommentLike(
            isLike: Boolean,
            commentModel: MomentCommentModel
        ): MomentCommentModel {
            // 点赞
            if (commentModel.likeCount < 0) {
                // A negative stored count is reset to zero before the change so it does not carry
                // through: likeCount -3 with isLike true gives 0 and then 1, not -2.
                commentModel.likeCount = 0
            }
            if (isLike) {
                commentModel.likeCount += 1
            } else {
                commentModel.likeCount -= 1
            }
            // Clamps after the change, so unliking at zero gives -1, which is stored as 0.
            if (commentModel.likeCount < 0) {
                commentModel.likeCount = 0
            }
            // The count changes without reading the previous isLike value, so two calls with true
            // in a row add 2.
            commentModel.isLike = isLike
            return commentModel
        }

        /**
         * 评论
         */
        fun transferCommentListData(
            isFirstPage: Boolean, commentLists: List<CommentListBean>?
        ): ArrayList<MomentCommentModel> {
            // Each call returns a new list, and a null commentLists leaves it empty.
            val list = ArrayList<MomentCommentModel>()
            commentLists?.forEach { detailBean ->
                val model = MomentCommentModel().apply {
                    commentId = detailBean.id
                    userId = detailBean.publishUserId
                    userName = detailBean.userName
                    userLevel = detailBean.userLevel
                    avatarImg = detailBean.headUrl
                    nickName = detailBean.nickName
                    beUserId = detailBean.bePublishUserId
                    beUserName = detailBean.beUserName
                    beNickName = detailBean.beNickName
                    contentText = detailBean.comments
                    showTime = detailBean.showTime
                    likeCount = detailBean.praiseCount
                    // The like flag is true only when the praise list exists and contains the
                    // current moment user id; a null list makes the comparison null == true, which
                    // is false.
                    isLike = detailBean.isPaiseList?.contains(
                        MomentRepository.getInstance().momentUserId
                    ) == true
                }
                list.add(model)
            }
            // Pages after the first return here, so their models keep the default hot and new
            // flags.
            if (!isFirstPage) return list

            // 获取最热评论，获取最新评论
            if (list.size > 0) {
                // Flags are set only on the first page. A single comment is marked hot only. With
                // two or more comments, the second item gets the new flag.
                list[0].isHot = true
            }
            // No sorting happens in this method, so the hot and new marks follow the order the
            // beans arrived in.
            if (list.size > 1) {
                list[1].isNew = true
            }
            return list
        }

        /**
         * Mutates and returns the same model; a negative count is reset before adding one, so -2
         * becomes 1 and 4 becomes 5.
         */
        fun increaseDynamicCommentCount(dynamicModel: MomentDynamicModel): MomentDynamicModel {
            if (dynamicModel.commentCount < 0) {
                dynamicModel.commentCount = 0
            }
            dynamicModel.commentCount += 1
            return dynamicModel
        }

        /**
         * 更新单条朋友圈点赞状态，并更新点赞数
         *
         * @param originModel
         * @return
         */
        fun updateDynamicLike(isLike: Boolean, originModel: MomentDynamicModel): MomentDynamicModel {
            // Uses the same clamp, change and clamp steps as updateCommentLike: likeCount 5 with
            // isLike false gives 4, and 0 with isLike false stays 0.
            originModel.likeCount = if (originModel.likeCount < 0) 0 else originModel.likeCount
            originModel.likeCount = if (isLike) {
                originModel.likeCount + 1
            } else {
                originModel.likeCount - 1
            }
            originModel.likeCount = if (originModel.likeCount < 0) 0 else originModel.likeCount
            originModel.isLike = isLike
            return originModel
        }

        /**
         * 动态列表
         */
        fun transferDynamicListData(
            listItems: List<DynamicItemBean>?
        ): ArrayList<MomentDynamicModel> {
            val list = ArrayList<MomentDynamicModel>()
            listItems?.forEach { item ->
                val dynamicModel = MomentDynamicModel().apply {
                    circleId = item.id
                    userId = item.userId
                    userName = item.userName
                    nickName = item.nickName
                    userLevel = item.userLevel
                    checkStatus = item.status
                    avatarImg = item.headUrl
                    contentText = item.content
                    publishTime = item.showTime
                    commentCount = item.commentCount
                    likeCount = item.praiseCount
                    videoPath = item.videoPath
                    videoBg = item.videoImg
                    contentImgs = item.imageList
                    // The like flag is false when isPaiseList is null or does not contain the
                    // current moment user id.
                    isLike = item.isPaiseList?.contains(
                        MomentRepository.getInstance().momentUserId
                    ) == true
                    // Only the exact value 1 sets isTop, isHot or isBright; any other value leaves
                    // the flag false.
                    isTop = item.circleSort == 1
                    isHot = item.hot == 1
                    isBright = item.bright == 1
                    // Because of the == true comparison, the flag is false unless
                    // isOfficialPublish() returns true.
                    isOfficialPublish = item.isOfficialPublish() == true
                    topicId = item.topicId
                    topicTitle = item.topicTitle
                    voteThemes = item.voteThemes
                }
                list.add(dynamicModel)
            }
            // sortBy on a Boolean key puts false first, so official posts, whose key is false,
            // move to the front. The sort is stable, so the incoming order is kept within each
            // group.
            if (list.size > 1) {
                // 排序
                list.sortBy {
                    // 官方发布在前
                    !it.isOfficialPublish
                }
            }
            return list
        }

        /**
         * 热门广播列表
         */
        fun transferBroadcastListData(
            isBroadCast: Boolean, listItems: List<MomentHomeListBean>?
        ): ArrayList<MomentHotSpotMultiItemModel> {
            val list = ArrayList<MomentHotSpotMultiItemModel>()
            listItems?.forEach { item ->
                val multiItem = MomentHotSpotMultiItemModel().apply {
                    // indexType 1 maps to itemTypeM 1, 2 maps to 2 and 4 maps to 3. Type 3 and any
                    // other value map to 0.
                    when (item.indexType) {
                        1 -> {
                            itemTypeM = 1
                        }

                        2 -> {
                            itemTypeM = 2
                        }

                        3 -> {
                            itemTypeM = 0
                        }

                        4 -> {
                            // 视频
                            itemTypeM = 3
                            // Only type 4 gets video fields; other item types keep the model's
                            // defaults for videoUrl and videoCover.
                            videoUrl = item.videoUrl
                            videoCover = item.imgUrl
                        }

                        else -> {
                            itemTypeM = 0
                        }
                    }
                    id = item.id
                    userId = item.userId
                    nickname = item.nickName
                    content = item.content
                    title = item.title
                    // 是否是广播
                    showTime = if (!isBroadCast) {
                        item.showTime
                    } else {
                        // For broadcasts, showTime is parsed with the given pattern and written
                        // back as month and day. Any exception during parsing or formatting falls
                        // back to the raw showTime string.
                        try {
                            TimeUtils.date2String(
                                TimeUtils.string2Date(
                                    item.showTime, "yyyy-MM-dd HH:ss:mm"
                                ), "MM-dd"
                            )
                        } catch (e: Exception) {
                            item.showTime
                        }
                    }
                    browseCount = item.readCount
                    commentCount = item.commentCount
                    likeCount = item.praiseCount
                    contentImgs = item.imageList
                    isLike = item.isPaiseList?.contains(
                        MomentRepository.getInstance().momentUserId
                    ) == true
                    // isBroadcast is set to true for every item whatever the isBroadCast argument;
                    // that argument only changes how showTime is built.
                    isBroadcast = true
                    liveUrl = item.liveUrl
                }
                list.add(multiItem)
            }
            return list
        }

        /**
         * 转换粉丝列表
         */
        fun transferFollowFansListData(
            followFansLists: List<FollowFansBean>?
        ): ArrayList<MomentFollowFansModel> {
            val list = ArrayList<MomentFollowFansModel>()
            followFansLists?.forEach { item ->
                val basicModel = MomentFollowFansModel().apply {
                    userId = item.id
                    userName = item.userName
                    avatarImg = item.headUrl
                    nickName = item.nickName
                    // Only isFollow equal to 1 counts as already followed; every other value gives
                    // false.
                    isAlreadyFollow = item.isFollow == 1
                }
                list.add(basicModel)
            }
            return list
        }

        /**
         * 热门游戏列表
         */
        fun transferGameListData(
            gameLists: List<GameListBean>?
        ): ArrayList<GameCommonListModel> {
            val list = ArrayList<GameCommonListModel>()
            gameLists?.forEach { item ->
                val gameModel = GameCommonListModel().apply {
                    // The bean id is converted to a string because the game model stores its id as
                    // text.
                    this.id = item.id.toString()
                    gameId = item.gameId
                    gameCode = item.gameCode
                    // The name is cnGame wrapped in 【】 followed by content; if either part is
                    // null, string concatenation writes the text null in its place.
                    gameName = "【" + item.cnGame + "】" + item.content // 游戏中文名/游戏名字
                    gamePicUrl = item.path
                    gameCategory = item.platform
                    trdFlag = item.trdflag
                    language = item.gamelanguage
                    transferCode = item.transferCode
                    // openMode "2" or "3" turns browser opening off; any other value, null
                    // included, leaves isBrowserOpen true.
                    isBrowserOpen = !("2" == item.openMode || "3" == item.openMode)
                }
                list.add(gameModel)
            }
            return list
        }

        /**
         * 评论自增
         */
        fun increaseHotSpotCommentCount(
            hotSpotMultiItem: MomentHotSpotMultiItemModel
        ): MomentHotSpotMultiItemModel {
            // Mutates and returns the same item, resetting a negative count before the increment,
            // so -1 becomes 1.
            if (hotSpotMultiItem.commentCount < 0) {
                hotSpotMultiItem.commentCount = 0
            }
            hotSpotMultiItem.commentCount += 1
            return hotSpotMultiItem
        }

        /**
         * 更新单条热点文章点赞状态，并更新点赞数
         *
         * @param isLike
         * @return
         */
        fun updateHotSpotLike(
            isLike: Boolean, hotSpotMultiItem: MomentHotSpotMultiItemModel
        ): MomentHotSpotMultiItemModel {
            // Clamp, change and clamp again, the same as updateDynamicLike: likeCount -4 with
            // isLike true gives 1.
            hotSpotMultiItem.likeCount =
                if (hotSpotMultiItem.likeCount < 0) 0 else hotSpotMultiItem.likeCount
            hotSpotMultiItem.likeCount = if (isLike) {
                hotSpotMultiItem.likeCount + 1
            } else {
                hotSpotMultiItem.likeCount - 1
            }
            hotSpotMultiItem.likeCount =
                if (hotSpotMultiItem.likeCount < 0) 0 else hotSpotMultiItem.likeCount
            hotSpotMultiItem.isLike = isLike
            return hotSpotMultiItem
        }

        /**
         * 转换我的运营列表
         */
        fun transferMyOperateListData(
            lists: List<OperateListBean>?
        ): ArrayList<MomentMyOperateModel> {
            val list = ArrayList<MomentMyOperateModel>()
            lists?.forEach { item ->
                val basicModel = MomentMyOperateModel().apply {
                    avatarImg = item.headUrl
                    nickName = item.nickName
                    userLevel = item.userLevel
                    comment = item.comments
                    content = item.content
                    beNickName = item.beNickName
                    // TextUtils.isEmpty treats null and empty the same, so in those cases imgUrl
                    // keeps the model's default.
                    var imgUrl = item.imagePath
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (imgUrl.contains(",")) {
                            // For a comma-separated value only the first path is kept:
                            // "a.jpg,b.jpg" becomes "a.jpg".
                            imgUrl = imgUrl.split(",".toRegex()).toTypedArray()[0]
                        }
                        this.imgUrl = imgUrl
                    }
                    circleId = item.circleId
                    showTime = item.showTime
                    isDelete = item.isDelete == 1
                    // Types 1, 2 and 3 each set one flag; any other type leaves all three flags at
                    // their defaults.
                    when (item.type) {
                        1 -> isDynamic = true
                        2 -> isFageBroadcast = true
                        3 -> isTodayHotspot = true
                    }
                }
                list.add(basicModel)
            }
            return list
        }

        /**
         * 热点文章列表
         */
        fun transferHotSpotListData(
            listItems: List<MomentHomeListBean>?
        ): ArrayList<MomentHotSpotMultiItemModel> {
            val list = ArrayList<MomentHotSpotMultiItemModel>()
            listItems?.forEach { item ->
                val multiItem = MomentHotSpotMultiItemModel().apply {
                    when (item.indexType) {
                        1 -> {
                            itemTypeM = 1
                        }

                        2 -> {
                            itemTypeM = 2
                        }

                        3 -> {
                            itemTypeM = 0
                        }

                        4 -> {
                            // 视频
                            itemTypeM = 3
                            videoUrl = item.videoUrl
                            videoCover = item.imgUrl
                        }

                        else -> {
                            itemTypeM = 0
                        }
                    }
                    id = item.id
                    userId = item.userId
                    nickname = item.nickName
                    content = item.content
                    title = item.title
                    // Unlike the broadcast list, the displayed time comes from createTime instead
                    // of showTime.
                    showTime = TimeUtil.formatDate(item.createTime, "MM-dd")
                    browseCount = item.readCount
                    commentCount = item.commentCount
                    likeCount = item.praiseCount
                    contentImgs = item.imageList
                    indexSort = item.indexSort
                    // createTime is stored on the model because compareByCreateTime sorts the list
                    // by it below.
                    createTime = item.createTime
                    isLike = item.isPaiseList?.contains(
                        MomentRepository.getInstance().momentUserId
                    ) == true
                    isHotSpot = true
                    liveUrl = item.liveUrl
                }
                list.add(multiItem)
            }
            // The whole list is sorted with compareByCreateTime, and the indexSort copied above
            // plays no part in the order.
            list.sortWith { model1, model2 ->
                compareByCreateTime(
                    model1, model2
                )
            }
            return list
        }

        // 按创建时间倒序
        private fun compareByCreateTime(
            model1: MomentHotSpotMultiItemModel, model2: MomentHotSpotMultiItemModel
        ): Int {
            // Passing model2 first reverses the natural order of createTime, so entries with
            // larger values come first.
            return model2.createTime.compareTo(model1.createTime)
        }
    }
}

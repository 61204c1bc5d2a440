/*
 * Holds the server addresses as string constants; almost all are baseUrl joined to a path under
 * /mv1, and only chatSocketUrl and customerServiceUrl are full addresses of their own. Loaders
 * hand these constants straight to OkGo: ExamRecordLoader uses userLogExam and examTotal, and
 * LessonsRecordLoader uses userClassRoom. Several pairs hold identical strings, so picking one
 * name over the other never changes the URL that is requested.
 */
package com.peldavia.yuanda.net;

public class ApiUrls {

    /**
     * Has no trailing slash, which is why each path below begins with one; changing this host
     * moves every /mv1 endpoint at once but leaves chatSocketUrl and customerServiceUrl where they
     * are.
     */
    private static final String baseUrl = "https://api.learnapp.example";


    /**
     * Because baseUrl is itself a constant, each concatenation like this one is a compile-time
     * constant that Java inlines into the classes reading it, so a changed path reaches those
     * callers only when they are recompiled.
     */
    public static final String advertise = baseUrl + "/mv1/advertise";

    public static final String advertiseAd = baseUrl + "/mv1/advertise/ad";

    /**
     * articleStatus and the next article constants all sit under /mv1/article; view, up and down
     * each add one segment to the bare article path.
     */
    public static final String articleStatus = baseUrl + "/mv1/article/status";

    public static final String article = baseUrl + "/mv1/article";

    public static final String articleView = baseUrl + "/mv1/article/view";

    public static final String articleUp = baseUrl + "/mv1/article/up";

    public static final String articleDown = baseUrl + "/mv1/article/down";

    /**
     * The hyphenated article-category segment means this path is not under /mv1/article like the
     * constants above it.
     */
    public static final String articleCategoryColumn = baseUrl + "/mv1/article-category/column";

    /**
     * The group starting here lives under /mv1/class-room, apart from userClassRoom and the other
     * /mv1/user paths further down, which are different endpoints.
     */
    public static final String classRoom = baseUrl + "/mv1/class-room";

    public static final String classRoomView = baseUrl + "/mv1/class-room/view";

    public static final String classRoomBuyStatus = baseUrl + "/mv1/class-room/buy-status";

    public static final String combo = baseUrl + "/mv1/combo";

    public static final String comboView = baseUrl + "/mv1/combo/view";

    public static final String classRoomTeachers = baseUrl + "/mv1/class-room/teachers";

    /**
     * userClassRoomQuestionList and userClassRoomQuestion hold the same string, so both names lead
     * to one URL; the answer paths below extend it.
     */
    public static final String userClassRoomQuestionList = baseUrl + "/mv1/user-class-room-question";

    public static final String userClassRoomQuestion = baseUrl + "/mv1/user-class-room-question";

    public static final String courseChapter = baseUrl + "/mv1/course/chapter";

    public static final String userLearnRecord = baseUrl + "/mv1/user/learn-record";

    public static final String userLearnList = baseUrl + "/mv1/user/learn-list";

    public static final String userLearnTotal = baseUrl + "/mv1/user/learn-total";

    public static final String course = baseUrl + "/mv1/course";

    public static final String courseRecord = baseUrl + "/mv1/course/record";

    public static final String courseRecordList = baseUrl + "/mv1/course/record-list";

    /**
     * Requested by LessonsRecordLoader with status set to all; its reply is parsed by
     * LessonsRecordCallback.
     */
    public static final String userClassRoom = baseUrl + "/mv1/user/class-room";

    /**
     * Sits under /mv1/user, whereas classRoomExam and classRoomExamDetail further down sit under
     * /mv1/class-room.
     */
    public static final String userClassRoomExam = baseUrl + "/mv1/user/class-room-exam";

    public static final String userClassRoomQuestionAnswer = baseUrl + "/mv1/user-class-room-question/answer";

    public static final String userClassRoomQuestionAnswerDetails = baseUrl + "/mv1/user-class-room-question/answer-details";

    public static final String classRoomLiveDetail = baseUrl + "/mv1/class-room/live-detail";

    /**
     * classRoomLive and classRoomLiveList hold the same string, so either name reaches one URL;
     * classRoomLiveDetail above is a separate live-detail path.
     */
    public static final String classRoomLive = baseUrl + "/mv1/class-room/live";

    public static final String classRoomLiveList = baseUrl + "/mv1/class-room/live";

    // chat-socket服务器
    public static final String chatSocketUrl = "wss://chat.learnapp.example/";

    // 联系客服服务URL
    public static final String customerServiceUrl = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CUSTOMER_SERVICE_SIGN";

    public static final String classRoomLastRecord = baseUrl + "/mv1/class-room/last-record";

    public static final String classRoomAudition = baseUrl + "/mv1/class-room/audition";

    /**
     * userInfo and userInfoEdit below hold the same string, so reading and editing share one URL.
     */
    public static final String userInfo = baseUrl + "/mv1/user/info";

    public static final String userInfoEdit = baseUrl + "/mv1/user/info";

    public static final String liveCoursePlayUrl = baseUrl + "/mv1/live-course/play-url";

    public static final String examIndexNew = baseUrl + "/mv1/exam/index-new";

    public static final String examTypes = baseUrl + "/mv1/exam/types";

    public static final String subject = baseUrl + "/mv1/subject";

    public static final String subjectView = baseUrl + "/mv1/subject/view";

    public static final String userLogout = baseUrl + "/mv1/user/logout";

    public static final String question = baseUrl + "/mv1/question";

    public static final String questionHistory = baseUrl + "/mv1/question/history";

    public static final String examQuestion = baseUrl + "/mv1/exam/question";

    public static final String examAnswer = baseUrl + "/mv1/exam/answer";

    public static final String examSubmit = baseUrl + "/mv1/exam/submit";

    /**
     * Requested by ExamRecordLoader.loadExamReport with a log_exam_id param;
     * PracticeReportCallback turns the reply into a PracticeReportBean.
     */
    public static final String examTotal = baseUrl + "/mv1/exam/total";

    /**
     * This /mv1/exam/log-exam path differs from userLogExam under /mv1/user; the exam-log list in
     * ExamRecordLoader uses userLogExam, not this one.
     */
    public static final String examLogExam = baseUrl + "/mv1/exam/log-exam";

    /**
     * cart and cartAddCart share the /mv1/cart prefix; cartDel further down completes the group.
     */
    public static final String cart = baseUrl + "/mv1/cart";
    public static final String cartAddCart = baseUrl + "/mv1/cart/add-cart";

    public static final String defaultAgreement = baseUrl + "/mv1/default/agreement";
    public static final String agencyPlatformInfoAgreement = baseUrl + "/mv1/agency-platform-info/agreement";

    /**
     * order is under /mv1/order while userOrder is under /mv1/user; orderDel, orderRevoke and
     * orderPaymentMethod elsewhere in this class are further paths under /mv1/order.
     */
    public static final String order = baseUrl + "/mv1/order";

    public static final String userOrder = baseUrl + "/mv1/user/order";

    public static final String orderSubmitPreview = baseUrl + "/mv1/order/submit-preview";

    public static final String orderSubmit = baseUrl + "/mv1/order/submit";

    public static final String orderPayData = baseUrl + "/mv1/order/pay-data";

    public static final String orderWxReturn = baseUrl + "/mv1/order/wx-return";

    public static final String orderAppReturn = baseUrl + "/mv1/order/app-return";

    public static final String orderRevoke = baseUrl + "/mv1/order/revoke";

    public static final String examYears = baseUrl + "/mv1/exam/years";

    public static final String classRoomGoods = baseUrl + "/mv1/class-room/goods";

    public static final String userQuestionLog = baseUrl + "/mv1/user/question-log";

    /**
     * The wrong-exam and favorite-exam constants come in list and single forms with distinct
     * paths; userDelWrongExam is a separate del-wrong-exam path, not a suffix.
     */
    public static final String userWrongExamList = baseUrl + "/mv1/user/wrong-exam-list";

    public static final String userWrongExam = baseUrl + "/mv1/user/wrong-exam";

    public static final String userDelWrongExam = baseUrl + "/mv1/user/del-wrong-exam";

    public static final String userFavoriteExamList = baseUrl + "/mv1/user/favorite-exam-list";

    public static final String userFavoriteExam = baseUrl + "/mv1/user/favorite-exam";

    public static final String calendarEx = baseUrl + "/mv1/calendar-ex";

    public static final String fileUpload = baseUrl + "/mv1/file/upload";

    public static final String section = baseUrl + "/mv1/section";

    public static final String sectionView = baseUrl + "/mv1/section/view";

    public static final String orderDel = baseUrl + "/mv1/order/del";

    public static final String cartDel = baseUrl + "/mv1/cart/del";

    public static final String classRoomYears = baseUrl + "/mv1/class-room/years";

    public static final String comboNewView = baseUrl + "/mv1/combo/new-view";

    public static final String teacherNewList = baseUrl + "/mv1/teacher/new-list";

    public static final String teacherNewView = baseUrl + "/mv1/teacher/new-view";

    /**
     * userCourseLog and userLogCourse differ only in word order, course-log versus log-course, and
     * are separate URLs.
     */
    public static final String userCourseLog = baseUrl + "/mv1/user/course-log";

    public static final String userLogCourse = baseUrl + "/mv1/user/log-course";

    public static final String userClassRoomLive = baseUrl + "/mv1/user/class-room-live";

    public static final String orderPaymentMethod = baseUrl + "/mv1/order/payment-method";

    public static final String classRoomClassroomInfo = baseUrl + "/mv1/class-room/classroom-info";

    /**
     * userClassroomNew and userClassroomSub spell classroom without a hyphen in the path, unlike
     * the class-room paths above.
     */
    public static final String userClassroomNew = baseUrl + "/mv1/user/classroom-new";

    public static final String userClassroomSub = baseUrl + "/mv1/user/classroom-sub";

    public static final String classRoomExam = baseUrl + "/mv1/class-room/exam";
    public static final String classRoomExamDetail= baseUrl + "/mv1/class-room/exam-detail";

    public static final String defaultSearch = baseUrl + "/mv1/default/search";

    public static final String liveCourse = baseUrl + "/mv1/live-course";

    public static final String userRegister = baseUrl + "/mv1/user/register";

    public static final String userLogin = baseUrl + "/mv1/user/login";

    public static final String defaultAndroid = baseUrl + "/mv1/default/android";

    public static final String userPlan = baseUrl + "/mv1/user-plan";

    public static final String userPlanBatchDelete = baseUrl + "/mv1/user-plan/batch-delete";

    public static final String smsSend = baseUrl + "/mv1/sms/send";

    public static final String userForgetValidate = baseUrl + "/mv1/user/forget-validate";

    public static final String userForgetPassword = baseUrl + "/mv1/user/forget-password";

    public static final String userResetPassword = baseUrl + "/mv1/user/reset-password";

    public static final String liveCourseView = baseUrl + "/mv1/live-course/view";

    public static final String advertiseView = baseUrl + "/mv1/advertise/view";

    public static final String teacherFollowStatus = baseUrl + "/mv1/teacher/follow-status";

    public static final String userSignStatus = baseUrl + "/mv1/user-sign/status";

    public static final String userSign = baseUrl + "/mv1/user-sign";

    public static final String teacherFollow = baseUrl + "/mv1/teacher/follow";

    public static final String userInviteCode = baseUrl + "/mv1/user/invite-code";

    public static final String userInviteTotal = baseUrl + "/mv1/user/invite-total";

    /**
     * userAddress and userAddressList hold the same string; the put, del and view variants below
     * each add their own segment.
     */
    public static final String userAddress = baseUrl + "/mv1/user-address";

    public static final String userAddressList = baseUrl + "/mv1/user-address";

    public static final String userAddressPut = baseUrl + "/mv1/user-address/put";

    public static final String userAddressDel = baseUrl + "/mv1/user-address/del";

    public static final String userAddressView = baseUrl + "/mv1/user-address/view";

    public static final String defaultQiniuToken = baseUrl + "/mv1/default/qiniu-token";

    public static final String userCaptcha = baseUrl + "/mv1/user/captcha";

    public static final String userCaptchaValidate = baseUrl + "/mv1/user/captcha-validate";

    public static final String userAppKeyLogin = baseUrl + "/mv1/user/app-key-login";

    public static final String userChangePhone = baseUrl + "/mv1/user/change-phone";

    public static final String userAddressRegion = baseUrl + "/mv1/user-address/region";

    public static final String teacherApply = baseUrl + "/mv1/teacher/apply";

    public static final String userFavoriteTeacher = baseUrl + "/mv1/user/favorite-teacher";

    /**
     * A bare /mv1/favorite path, separate from the /mv1/user favorite-exam and favorite-teacher
     * paths.
     */
    public static final String favorite = baseUrl + "/mv1/favorite";

    /**
     * Requested by ExamRecordLoader.loadExamLogs and parsed by SubjectRecordCallback;
     * userLogExamList below holds the same string.
     */
    public static final String userLogExam = baseUrl + "/mv1/user/log-exam";

    public static final String userLogExamList = baseUrl + "/mv1/user/log-exam";

    public static final String problemFrequentlyAskedQuestion = baseUrl + "/mv1/problem/frequently-asked-question";

    public static final String problemQuestionType = baseUrl + "/mv1/problem/question-type";

    /**
     * The path segment deleteaccount has no hyphen, unlike most multi-word segments here.
     */
    public static final String userDeleteAccount = baseUrl + "/mv1/user/deleteaccount";

    public static final String userAvatar = baseUrl + "/mv1/user/avatar";

    public static final String defaultSystem = baseUrl + "/mv1/default/system";

    public static final String userVirtualCoin = baseUrl + "/mv1/user/virtual-coin";

    public static final String userStudyAgain = baseUrl + "/mv1/user-study-again";
    /**
     * The three authorize paths share /mv1/authorize and differ only in their last segment.
     */
    public static final String authorizeAuthSign = baseUrl + "/mv1/authorize/auth-sign";
    public static final String authorizeBindUser = baseUrl + "/mv1/authorize/bind-user";
    public static final String authorizeBindCancel = baseUrl + "/mv1/authorize/bind-cancel";
    //反馈相关
    public static final String feedBackExamType = baseUrl + "/mv1/feed-back/exam-type";
    /**
     * feedBackAdd and feedBackAddExam are separate paths, add and add-exam, under the same prefix
     * as feedBackExamType.
     */
    public static final String feedBackAdd = baseUrl + "/mv1/feed-back/add";
    public static final String feedBackAddExam = baseUrl + "/mv1/feed-back/add-exam";
}

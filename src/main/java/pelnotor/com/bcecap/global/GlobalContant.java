/*
 * Holds the server endpoint strings and the key names used for local storage. Every URL is built
 * by string concatenation on BASE_URL during class initialization, so the base is fixed the first
 * time a URL constant is read. Endpoints ending in "?data=" or "?" expect the caller to append the
 * query, while bare paths are used unchanged or extended with further path segments.
 */
package pelnotor.com.bcecap.global;

/**
 * 全局常量：服务器地址与本地存储的键
 * 服务器地址取自系统属性 bcecap.server（默认 http://service.example），所有接口都建在它上面
 */
public class GlobalContant {

    /**
     * Read only once: setting the bcecap.server property after this class is initialized leaves
     * every URL below unchanged. The value should carry no trailing slash, since each path below
     * starts with one.
     */
    public static final String BASE_URL = System.getProperty("bcecap.server", "http://service.example");

    // 旧接口 Index.aspx：GET 时在后面拼 JSON，POST 时表单字段 data
    public static final String INDEX = BASE_URL + "/api/Index.aspx?data=";
    /**
     * INDEX ends with "data=", so a GET caller appends the payload text directly after it, and
     * nothing here encodes it; INDEX1 is the same path with no query, for the POST form.
     */
    public static final String INDEX1 = BASE_URL + "/api/Index.aspx";

    // 旧的 URL 后缀接口
    public static final String VIN_SEARCH = BASE_URL + "/api/VinSearch?data=";
    public static final String GET_BRAND_DATA = BASE_URL + "/api/GetBrandData";
    public static final String GET_CLASSIFY_DATA = BASE_URL + "/api/GetClassifyData?data=";
    public static final String GET_GROUP_DATA = BASE_URL + "/api/GetGroupData?data=";
    public static final String GET_CAR_TYPE_DATA = BASE_URL + "/api/GetCarTypeData?data=";
    public static final String SELECT_CONTENT = BASE_URL + "/api/SelectContent?data=";
    public static final String SELECT_RESULT = BASE_URL + "/api/SelectResult?data=";
    public static final String SELECT_RESULT2 = BASE_URL + "/api/SelectResult2?data=";
    public static final String SELECT_RESULT_ADD = BASE_URL + "/api/SelectResultAdd?data=";
    public static final String SELECT_SEARCH = BASE_URL + "/api/SelectSearch?data=";
    public static final String SELECT_TUJIIAN2 = BASE_URL + "/api/SelectTuijian2?data=";
    /**
     * XUNJIA, GONGSHILEFT_ITEM_ADD and ADD_PHOTO_SEARCH_RESULT end with a bare "?", so callers
     * append full name=value pairs rather than just a data value.
     */
    public static final String XUNJIA = BASE_URL + "/api/Xunjia?";
    public static final String GONGSHILEFT_ITEM_ADD = BASE_URL + "/api/GongshiLeftItemAdd?";
    public static final String ADD_PHOTO_SEARCH_RESULT = BASE_URL + "/api/AddPhotoSearchResult?";
    public static final String REVERSE_CHECK_FITTING = BASE_URL + "/api/ReverseCheckFitting?data=";
    public static final String BRANDAND4S = BASE_URL + "/api/BrandAnd4s?data=";
    public static final String REG_GETMSG = BASE_URL + "/api/RegGetMsg?data=";

    // 新接口（POST JSON）
    public static final String NEW_ADDXJTODS = BASE_URL + "/api/new/AddXjToDs";
    public static final String NEW_ENQUIRY_DELETE_SHOP = BASE_URL + "/api/new/EnquiryDeleteShop";
    public static final String NEW_ENQUIRY_DETAIL = BASE_URL + "/api/new/EnquiryDetail";
    public static final String NEW_ENQUIRY_SHOP_DETAIL = BASE_URL + "/api/new/EnquiryShopDetail";
    public static final String NEW_GETPARTINFO = BASE_URL + "/api/new/GetPartInfo";
    public static final String NEW_HELPSEARCH_ADDTOSHOP = BASE_URL + "/api/new/HelpSearchAddToShop";
    public static final String NEW_HELPSEARCH_DETAIL = BASE_URL + "/api/new/HelpSearchDetail";
    public static final String NEW_HELPSEARCH_LIST = BASE_URL + "/api/new/HelpSearchList";
    public static final String NEW_INSURANCE_XJ_LIST = BASE_URL + "/api/new/InsuranceXjList";
    public static final String NEW_LOGISTICS_STATUS = BASE_URL + "/api/new/LogisticsStatus";
    public static final String NEW_READ_ALREADY = BASE_URL + "/api/new/ReadAlready";
    /**
     * Unlike the other /api/new paths, this one carries a "?data=" suffix and is called with an
     * appended value.
     */
    public static final String NEW_SELECT_CAR = BASE_URL + "/api/new/SelectCar?data=";
    public static final String NEW_SYSTEM_MSG = BASE_URL + "/api/new/SystemMsg";
    public static final String NEW_XUNJIA_DETAIL = BASE_URL + "/api/new/XunjiaDetail";
    public static final String NEW_XUNJIA_SLIDE = BASE_URL + "/api/new/XunjiaSlide";
    public static final String ZB_GetLossListInfo = BASE_URL + "/api/zb/GetLossListInfo";
    public static final String ZB_GetStatusInfo = BASE_URL + "/api/zb/GetStatusInfo";
    public static final String ImageUpload = BASE_URL + "/api/new/ImageUpload";
    public static final String AddHelpMeSearchCAP = BASE_URL + "/api/new/AddHelpMeSearchCAP";
    public static final String CapGetHelpMeSearchList = BASE_URL + "/api/new/CapGetHelpMeSearchList";

    // 定损单接口（Bearer）
    public static final String QUERYLOSS = BASE_URL + "/api/loss/QueryLoss";
    public static final String QUERYLOSSDETAIL = BASE_URL + "/api/loss/QueryLossDetail";
    public static final String QUERYLOSSNOOFFER = BASE_URL + "/api/loss/QueryLossNoOffer";
    public static final String QUERYLOSSSTATUS = BASE_URL + "/api/loss/QueryLossStatus";
    public static final String QUERYPAYMETHOD = BASE_URL + "/api/loss/QueryPayMethod";
    public static final String UPDATELOSSPART = BASE_URL + "/api/loss/UpdateLossPart";
    public static final String FORCEDPUSH = BASE_URL + "/api/loss/ForcedPush";
    public static final String URGEPRICE = BASE_URL + "/api/loss/UrgePrice";

    // SaaS 维修厂
    public static final String SAAS_URL = BASE_URL + "/api/saas";

    // 前缀
    public static final String H5_BASE_URL = BASE_URL;
    /**
     * Ends with "/" so an image path is concatenated straight on; H5_BASE_URL has no trailing
     * slash, so paths appended to it need their own leading one.
     */
    public static final String IMAGE_BASE_URL = BASE_URL + "/images/";

    // 本地存储的键
    public static final String USER_TID = "USER_TID";
    /**
     * Each key's value equals its constant name, so changing the string changes which stored entry
     * is read and strands values saved under the old key.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String USER_TEL = "USER_TEL";
    public static final String USER_VOICE = "USER_VOICE";
    public static final String USER_JOINCSB = "USER_JOINCSB";
    public static final String USER_ECAP_TOKEN = "USER_ECAP_TOKEN";
    public static final String USER_YUNXIN_USERNAME = "USER_YUNXIN_USERNAME";
    public static final String USER_YUNXIN_PWD = "USER_YUNXIN_PWD";
    public static final String U_UN = "U_UN";
    public static final String BRAND_NAME = "BRAND_NAME";
    public static final String IS_FIRST_PIC = "IS_FIRST_PIC";
    public static final String IS_FIRST_SELECT = "IS_FIRST_SELECT";
    public static final String IS_FIRST_YINDAO = "IS_FIRST_YINDAO";
    public static final String NEW_ZICAI_ADDSHOP = "NEW_ZICAI_ADDSHOP";
    public static final String NEW_ZICAI_ADDSHOP2 = "NEW_ZICAI_ADDSHOP2";

    /**
     * Compile-time constant, like the storage keys, so it is inlined into callers and reading it
     * does not trigger this class's initialization.
     */
    public static final String APPFROM = "Android";
}

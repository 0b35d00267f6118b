package com.hy.p.device;

/**
 * Declaration order fixes every ordinal, counting from SYS_PARAM_GET at 0, and each TMP_n
 * placeholder sits at ordinal n. Adding, removing or moving an entry shifts every constant after
 * it.
 */
public enum DeviceCommand {
    //关于系统的命令
    SYS_PARAM_GET,//获取系统参数
    //相机系统设置命令

    STATE_SET,//状态设置

    //视频(预览，录像(暂停，继续，时长设置，缩时录影，慢动作录影)，拍照，录音)
    VID_ENC_PREVIEW_ON,//开始预览H264视频
    VID_ENC_PREVIEW_OFF,//停止预览H264视频
    VID_ENC_START,//开始录像
    VID_ENC_STOP,//停止录像
    VID_ENC_PAUSE,//暂停录像
    VID_ENC_RESUME,//恢复录像
    VID_ENC_DURATION_SET,//设置录像（单段视频）的最大时长
    VID_ENC_TIME_LAPSE_SET,//设置缩时录影
    VID_ENC_SLOW_SET,//设置慢动作
    VID_ENC_CAPTURE,//执行拍照
    AUD_ENC_VOLUME_SET,//设置录音音量
    VID_ENC_CAPTURE_TIMER_SHOT_SET,//设置定时拍照
    VID_ENC_CAPTURE_AUTO_SHOT_SET,//设置自动连拍
    VID_ENC_CAPTURE_SPORT_ORBIT_SHOT_SET,//设置运动轨迹拍照

    //图像参数设置（分辨率，自动白平衡，曝光补偿，感光度，色调，饱和度，亮度，对比度，锐度）
    RESOLUTION_SET,//分辨率设置
    AUTO_AWB_SET,//自动白平衡设置
    AE_SET,//曝光补偿设置
    AG_SET,//感光度设置
    HUE_SET,//色调设置
    SATURATION_SET,//饱和度设置
    BRIGHTNESS_SET,//亮度设置
    CONTRAST_SET,//对比度设置
    SHAPNESS_SET,//锐度设置

    ISO_SET,

    FLIP_SET,//图像翻转设置

    AUTO_FOCUS_SET,//自动对焦设置
    FRM_RATE_SET,//帧率设置
    DATE_TIME_SET,//时间设置
    GSENSOR_SET,//G-sensor设置
    TIME_WATER_MARK_SET,//视频时间水印设置
    LED_IND_SET,//工作灯设置
    LIGHT_FREQ_SET,//光频率设置
    SCREEN_FLIP_SET,//屏幕翻转设置
    VEHICLE_MODE_SET,//路车模式
    AUTO_PWR_OFF_SET,//自动关机设置
    AUTO_SCREEN_SAVER_SET,//自动关屏设置
    FACTORY_RESTORE_SET,//恢复出厂设置
    /**
     * Ordinal 39; a separate constant from FIRMWARE_VERSION, which is ordinal 73.
     */
    FIRMWARE_VERSION_GET,//获取固件版本

    PWR_OFF,//关机
    DISP_JPG_THUMB_LIST_DEC,//显示照片缩略图
    DISP_JPG,//显示全屏
    DISP_VID_THUMB_LIST_DEC,//显示视频缩略图



    //以下是关于视频解码的命令
    VID_DEC_START,//开始视频解码
    VID_DEC_STOP,//停止视频解码
    VID_DEC_PAUSE,//暂停视频解码
    VID_DEC_RESUME,//继续视频解码
    VID_DEC_SEEK,//快进快退

    //以下是关于音频解码的命令
    AUD_DEC_START,//开始音频解码
    AUD_DEC_STOP,//停止音频解码
    AUD_DEC_PAUSE,//暂停音频解码
    AUD_DEC_RESUME,//继续音频解码
    AUD_DEC_VOLUME_SET,//音量设置
    AUD_DEC_FF,//音频解码快进
    AUD_DEC_FB,//音频解码快退

    //以下是关于文件的命令
    DEL_FILE,//删除单个文件
    DEL_ALL_FILE,//删除全部文件
    LOCK_FILE,//锁定单个文件
    LOCK_ALL_FILE,//锁定全部文件
    UNLOCK_FILE,//取消锁定单个文件
    UNLOCK_ALL_FILE,//取消锁定所有文件

    FORMAT,//格式化
    CARD_INFO_GET,//获取卡的信息

    MANUAL_LOCK,//手动锁定
    RECORDING_TIME_GET,//获取录影的时间
    PLAYING_TIME_GET,//获取播放的时间

    //Wi-Fi操作
    NET_DISCONN,//断开连接
    NET_SSID,//名称修改
    NET_PASSWORD,//密码修改

    ENC_CAPTURE_SET_NUM,//设置拍照图像的数量

    FIRMWARE_UPDATE,//固件升级的命令

    CFM_X_Y_UPDATE,//更新X，Y坐标命令

    /**
     * Ordinal 73; not the same as FIRMWARE_VERSION_GET at 39.
     */
    FIRMWARE_VERSION,//固件版本信息
    IND_SD_STS_UPDATE,//刷新SD卡状态

    PERSPECTIVE,//透视，俯视
    PALM,//抱摔
    TRAIL,//弧线环绕
    MAX,//麦克斯卧车
    OPENPIP,//打开画中画
    FOLLOW_MODEL,//跟随模式

    SWITCH_5G,

    AGPS_UPDATA,//GPS数据隔空传送

    /**
     * Ordinal 83; distinct from CMD_SAVE, which is ordinal 128.
     */
    CMD_SAVE_FILE,//存储设置
    CMD_COMMIT,
    CMD_UPDATE_STATUS,
    CMD_LIVE_STATUS,
    CMD_MACADDR,
    CMD_GET_DEVICEID,//获取设备序列号
    CMD_BIND_APP_UDP,
    CMD_UNBIND_APP_UDP,
    CMD_GET_DRONE_CONF,//获取无人机设置
    CMD_SET_DRONE_CONF,
    CMD_GET_IMG_THUMBNAIL,//获取照片缩略图
    CMD_GET_VIDEO_THUMBNAIL,//获取视频缩略图
    CMD_THUMBNAIL_PREPARE,//准备缩略图
    CMD_THUMBNAIL_RELEASE,
    CMD_IMG_RC_CAPTURE,//控制相机拍照命令
    CMD_VID_RC_START,//控制相机开始录像命令
    CMD_VID_RC_STOP,//控制相机停止录像命令
    CMD_GET_VIDOE_STATUS,//获取视频状态命令包
    CMD_STATION_ENABLE,//使能Station命令包
    CMD_STATION_NET_SSID,//设置连接AP SSID命令包
    CMD_STATION_CONNECT,
    CMD_STATION_DISABLE,
    CMD_AP_DISABLE,
    CMD_AP_ENABLE,//使能AP
    CMD_PHOTO_THUMB_LIST_GET,//获取图片缩略图列表命令包
    CMD_PHOTO_THUMB_DATA_GET,//获取图片缩略图数据
    CMD_VIDEO_THUMB_LIST_GET,//获取视频缩略图列表
    CMD_VIDEO_THUMB_DATA_GET,//获取视频缩略图数据
    CMD_TCP_CONNECTED,//视频TCP连接后需要给个命令取数据
    /**
     * Placeholders hold their slots so later commands keep their ordinals, e.g. CMD_RGB_LIGHTS_SET
     * stays at 116 and CMD_CAMERA_RESO_FPS_GET at 126.
     */
    TMP_112,
    TMP_113,
    TMP_114,
    TMP_115,
    CMD_RGB_LIGHTS_SET,
    TMP_117,
    CMD_OPTICAL_TEST2,//光流
    CMD_SET_RELAY_SSID,
    TMP_120,
    CMD_SCAND_RELAY_SSID,
    CMD_RELAY_PAIR,//配对中继
    CMD_GET_RELAY_CONNECT_STATE,//获取中继连接状态
    CMD_SET_RELAY_DRONE_SSID,//设置中继主画面SSID
    TMP_125,
    CMD_CAMERA_RESO_FPS_GET,//获取图像分辨率和帧率命令包
    CMD_CAMERA_RESO_FPS_SET,//设置图像分辨率和帧率命令包
    CMD_SAVE, //保存设置数据
    CMD_RELAY_PAIR_DISCONNECT,
    CMD_RELAY_SSID_UPDATE,//中继SSID数据传送命令

    CMD_FLASH_LED,//闪LED灯

    CMD_RELAY_FIRWARE_UPDATE,//中继固件升级命令
    CMD_RELAY_FIRWARE_VERSION,//中继固件当前版本查询命令
    CMD_GET_RELAY_SSID,//获取中继SSID

    /**
     * Last constant, ordinal 135; appending after it leaves all existing ordinals unchanged.
     */
    CMD_TMP;
}

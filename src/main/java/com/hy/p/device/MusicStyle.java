package com.hy.p.device;

/**
 * Categories with Chinese labels; MODEL is labelled as a format entry.
 */
public enum MusicStyle {
    Popular_Classic,//流行经典
    Movie_soundtrack,//电影原声
    Funny_paragraph,//搞笑片段
    Hip_hop_rap,//嘻哈说唱
    Elegant_country,//优雅乡村
    Exotic_customs,//异域风情
    Collection,//我的收藏
    Online,//在线列表
    MODEL,//格式
}

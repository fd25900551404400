package com.elnora.ydh.agents.data.bean.base;

/**
 * 接口返回
 */
public class MResponse {
}

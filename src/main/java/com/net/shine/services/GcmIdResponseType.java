package com.net.shine.services;

import com.google.gson.reflect.TypeToken;
import com.net.shine.vo.EmptyModel;

/**
 * The post-gcm answer.
 */
class GcmIdResponseType extends TypeToken<EmptyModel> {
}

package com.net.shine.services;

import com.google.gson.reflect.TypeToken;
import com.net.shine.vo.EmptyModel;

/**
 * The referral answer.
 */
class ReferralResponseType extends TypeToken<EmptyModel> {
}

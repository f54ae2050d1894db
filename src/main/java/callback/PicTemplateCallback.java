package callback;

import stark.common.basic.retrofit.IReqRetCallback;

/** A template request's result: a detail, a page of styles, or a resource list. */
public interface PicTemplateCallback extends IReqRetCallback {
}

package com.hy.p.model;

/**
 * A GPU scale step of a template (MVModelInfo.getMvScaleParamList); the template files this build
 * reads give none.
 */
public class MVScaleParamInfo {
}

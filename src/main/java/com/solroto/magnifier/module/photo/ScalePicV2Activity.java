package com.solroto.magnifier.module.photo;

/**
 * The picture scaling screen under its V2 name.
 */
public final class ScalePicV2Activity extends ScalePictureActivity {}

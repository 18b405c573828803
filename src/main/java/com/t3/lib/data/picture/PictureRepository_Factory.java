/*
 * Dagger factory whose create always returns one shared factory instance, while each get call
 * builds a new PictureRepository with no dependencies.
 */
package com.t3.lib.data.picture;

import dagger.internal.Factory;

public final class PictureRepository_Factory implements Factory<PictureRepository> {
  private static final PictureRepository_Factory INSTANCE = new PictureRepository_Factory();

  @Override
  public PictureRepository get() {
    return newInstance();
  }

  public static PictureRepository_Factory create() {
    return INSTANCE;
  }

  public static PictureRepository newInstance() {
    return new PictureRepository();
  }
}

package com.example.videoplayer;

/** The data-binding variable ids, as the data-binding compiler writes them. */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewModelContinue = 2;
}

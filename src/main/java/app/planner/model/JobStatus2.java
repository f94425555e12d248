package app.planner.model;

import app.auth2.CryptoServices;

public enum JobStatus2 {

  NONE,
  READY,
  UNFINISHED,
  FAILED;

  public static final CryptoServices defaultLimit = new CryptoServices(25, 0);
}

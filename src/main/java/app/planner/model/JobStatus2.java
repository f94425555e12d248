/*
 * Four job states plus a shared sentinel object named defaultLimit.
 */
package app.planner.model;


public enum JobStatus2 {

  NONE,
  READY,
  UNFINISHED,
  FAILED;

  public static final Object defaultLimit = new Object();
}

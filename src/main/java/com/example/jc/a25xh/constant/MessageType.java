/*
 * Names the live-classroom message kinds, each tied to a fixed int code. The code is what is
 * exchanged, and typeOfValue maps it back to a constant. Codes run from 1 to 24 and from 26 to 29,
 * so 25 matches no constant.
 */
package com.example.jc.a25xh.constant;

/**
 * 消息类型
 */
public enum MessageType {
    /**
     * 学生申请连麦
     */
    ApplyCall(1),
    /**
     * 老师同意学生连麦
     */
    AgreeApplyCall(2),
    /**
     * 老师点名
     */
    CallTheRoll(3),
    /**学生回答老师的点名*/
    AnswerToThe(4),
    /**老师结束连麦（连麦下麦断开所有连麦）*/
    EndVChat(5),
    /**强制学生下麦*/
    StudentExitRoom(6),
    /**取消老师同意*/
    CancelCall(7),
    /**老师更改公告*/
    ChangeAnnouncement(8),
    /**老师看学生
     * */
    See(9),
    /**老师告诉你的设备无法连麦*/
    myNoDevice(10),
    /**老师离开教室（需要发消息告诉学生切换视频）*/
    TeacherLeave(11),
    /**老师进去教室（老师在就默认开启连麦）*/
    TeacherEnter(12),
    /**老师告诉自己无法开启视频语音错误*/
    StudentError(13),

    /**老师告诉自己下课了*/
    TeacherEnd(14),

    /**老师告诉学生开始课间休息*/
    BeginRest(15),
    /**老师告诉学生结束课间休息*/
    EndRest(16),

    /**老师告诉所有可以播放或者停止伴奏音频*/
    VchatAudio(17),
    /**老师全体提问*/
    QuestionWholeClass(18),
    /**老师提问回复中*/
    Respond(19),
    /**老师提问回复成功，回复的回答者,不进行打字提问cover*/
    Responder(20),
    /**老师播放或停止自己的英文音频*/
    AudioAnswer(21),
    /**提问结束*/
    RespondFail(22),
    /**随机提问*/
    RandomQuestions(23),
    /**回复随机提问*/
    RandomQuestionsSuccess(24),
    /**学生发送弹幕了*/
    StudentDanmu(26),
    /**学生发送考试*/
    StudentSendSubject(27),
    /**学生一键从上课开始截屏*/
    StudentWindSubject(28),
    /**学生发送指定考试*/
    StudentSendFixedSubject(29);


    /**
     * Set once by the constructor from the number given in each constant's declaration.
     */
    private int value;

    public int getValue() {
        return value;
    }

    MessageType(int value) {
        this.value = value;
    }
    /**
     * Linear scan over values(), returning the first constant whose code matches. For example, 18
     * returns QuestionWholeClass and 29 returns StudentSendFixedSubject.
     */
    public static MessageType typeOfValue(int value) {
        for (MessageType s : MessageType.values()) {
            if (s.getValue() == value) {
                return s;
            }
        }
        // Reached for any code with no constant, such as 0, 25 or 30, so callers must handle a
        // null result.
        return null;
    }
}

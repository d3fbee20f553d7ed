/*
 * Declares the upload call, which sends the file part with a separate type part through the main
 * client; the reply is read as an AttachmentDto.
 */
package app.network;

import G7.A_2;
import G7.H_2;

import X7.M;

import Z7.l_2;
import Z7.o_2;
import Z7.q_2;

import com.solbelia.app.chat.data.dto.AttachmentDto;

import coroutine.context.d_2;

public interface UploadApi {

    @l_2
    @o_2("uploads")
    Object upload(@q_2
                  A_2 file, @q_2("type")
                  H_2 type,
                  d_2<? super M<AttachmentDto>> $completion);
}

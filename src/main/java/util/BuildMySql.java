/*
 * Turns the field lists of an FRecordSet into MySQL statement strings, and copies query results
 * back into those fields or into row vectors. Each builder uses the record set's table name plus
 * its condition, data or order-by list of Ffield. Each value is formatted by field type: types 1
 * and 3 as numbers, type 4 as an integer shifted by 19110000 and cut to eight characters, anything
 * else as a quoted string. Blank numeric values are written back to their fields as "0", so
 * building a statement can change the record set. The navigation builders pair a key comparison
 * with an order by and limit 1 to fetch one neighbouring row, and the move methods reverse the
 * type 4 shift when reading results.
 */
package util;

import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Has no fields, so one instance can serve any number of record sets and calls in any order.
 */
public class BuildMySql implements BuildCodeSql, BuildSqlCode{

  public BuildMySql(){
  }

  /**
   * Quotes a value as an SQL string literal: each backslash and each single quote is doubled, and
   * a NUL character becomes \0, so it's becomes 'it''s'.
   */
  private static String sqlString(String s){
    StringBuffer sb=new StringBuffer("'");
    for(int k=0;k<s.length();k++){
      char c=s.charAt(k);
      if(c=='\\') sb.append("\\\\");
      else if(c=='\'') sb.append("''");
      else if(c=='\0') sb.append("\\0");
      else sb.append(c);
    }
    return sb.append('\'').toString();
  }

  private static String sqlNumber(String s){
    // The trimmed text must be an optional sign, then digits with an optional point (or a point
    // and digits), then an optional exponent. A match returns the original untrimmed text
    // unquoted, so "-12.5" and "1e3" pass as numbers, while "12a" falls through to a quoted
    // string.
    if(s.trim().matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return s;
    return sqlString(s);
  }


  /**
   * Builds select * from the table with each condition field added as name=value, the first after
   * where and later ones after and, for example "select * from t where a=1  and b='x'". With no
   * condition fields no where clause is added.
   */
  public String getSelectSqlCode(FRecordSet rs){
    Iterator  itf;
    Iterator  ito;
    Ffield   fieldInfo;
    String fv="";
    String   sqlCode="";
    boolean  b=true;
    itf=rs.getCond().iterator();
    ito=rs.getOrderBy().iterator();
    sqlCode="select * from "+rs.getFrsName();
    while(itf.hasNext()){
      fieldInfo=(Ffield)itf.next();
      if(b){
        sqlCode=sqlCode+" where "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          // A blank numeric condition is stored back into the field as "0", so the caller sees the
          // changed text after the call.
          if(fieldInfo.getText().trim().equals(""))fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            // A blank type 4 value is emitted as an empty quoted literal and is not converted.
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            // Example: text 1120315 plus 19110000 gives 20230315. substring(0,8) throws if the sum
            // has fewer than eight characters, and a parse failure is caught and only printed.
            try{
              // date fields: shift the entered year by 1911 into a yyyymmdd value
              fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{
        // Each later condition is joined with and and follows the same per-type formatting as the
        // first.
        sqlCode=sqlCode+"  and "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals(""))fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            try{
              fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
      }
    }
    return sqlCode; 
  }

  /**
   * Builds insert into table (columns) values(...) from the data list. Two iterators walk the same
   * list, so the column names and the values come out in the same order. The list must hold at
   * least one field, because the first next() has no hasNext() check.
   */
  public String getInsertSqlCode(FRecordSet rs){
    Iterator  itf;
    Iterator  ito;
    Ffield fieldInfo;
    String fv="";
    String   sqlCode=new String("");
    boolean  b=true;
    itf=rs.getData().iterator();
    ito=rs.getData().iterator();
    sqlCode="insert into "+rs.getFrsName()+" (";
    fieldInfo=(Ffield)itf.next();
    sqlCode=sqlCode+fieldInfo.getFieldNa();
    while(itf.hasNext()){
      fieldInfo=(Ffield)itf.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa();
    } 
    sqlCode=sqlCode+")";
    while (ito.hasNext()) {
      fieldInfo=(Ffield)ito.next();
      // The first value opens the values( clause and later ones are prefixed by a comma; the
      // closing parenthesis is added on return.
      if(b){
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")){
            fieldInfo.setText("0");
            sqlCode=sqlCode+" values( "+sqlNumber(fieldInfo.getText());
          }else{
            sqlCode=sqlCode+" values( "+sqlNumber(fieldInfo.getText());
          }
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+" values( '"+fieldInfo.getText()+"'"; 
          }else{
            try{
                fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
                sqlCode=sqlCode+" values( '"+fv+"'"; 
            }catch(Exception e){
                System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+" values( "+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")){
            fieldInfo.setText("0");
            sqlCode=sqlCode+","+sqlNumber(fieldInfo.getText()); 
          }else{
 
            sqlCode=sqlCode+","+sqlNumber(fieldInfo.getText());
          }
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+",'"+fieldInfo.getText()+"'"; 
          }else{
            try{
                  fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
                sqlCode=sqlCode+",'"+fv+"'"; 
              }catch(Exception e){
                System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
              }
          }
        }else{
          sqlCode=sqlCode+","+sqlString(fieldInfo.getText()); 
        }
      }
    }
    return sqlCode+")";
  }

  /**
   * Builds update table set f1=v1,f2=v2 where c1=w1 and c2=w2 from the data and condition lists.
   * The data list must be non-empty because its first element is taken unchecked. An empty
   * condition list yields no where clause, so the statement applies to every row of the table.
   */
  public String getUpdateSqlCode(FRecordSet rs){
    Iterator  itd;
    Iterator  itw;
    Ffield fieldInfo;
    String sqlCode="";
    String fv="";
    itd=rs.getData().iterator();
    itw=rs.getCond().iterator();
    sqlCode="update "+rs.getFrsName()+" set ";
    // The first set pair has no leading comma; each later pair in the loop below is prefixed by
    // one.
    fieldInfo=(Ffield)itd.next();
      sqlCode=sqlCode+fieldInfo.getFieldNa()+"=";
      if(fieldInfo.getFieldType()==1||
         fieldInfo.getFieldType()==3){
        if(fieldInfo.getText().trim().equals("")){
          fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else{
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }
      }else if(fieldInfo.getFieldType()==4){
        if(fieldInfo.getText().trim().equals("")){
          sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
        }else{
          try{
                fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
            sqlCode=sqlCode+"'"+fv+"'"; 
          }catch(Exception e){
            System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
          }
        }
      }else{
        sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
      }
    while(itd.hasNext()){
      fieldInfo=(Ffield)itd.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa();
      if(fieldInfo.getFieldType()==1||
         fieldInfo.getFieldType()==3){
        if(fieldInfo.getText().trim().equals("")){
          fieldInfo.setText("0");
        }
        // Prints each numeric set field's trimmed and raw text to standard output while the
        // statement is built.
        System.out.println(fieldInfo.getFieldNa()+"="+fieldInfo.getText().trim()+"/"+fieldInfo.getText());
        sqlCode=sqlCode+"="+sqlNumber(fieldInfo.getText()); 
      }else if(fieldInfo.getFieldType()==4){
        if(fieldInfo.getText().trim().equals("")){
          sqlCode=sqlCode+"='"+fieldInfo.getText()+"'"; 
        }else{
          try{
                fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
            sqlCode=sqlCode+"='"+fv+"'"; 
          }catch(Exception e){
            System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
          }
        }
      }else{
        sqlCode=sqlCode+"="+sqlString(fieldInfo.getText()); 
      }
    }
    boolean b=true;
    while(itw.hasNext()){
      fieldInfo=(Ffield)itw.next();
      if(b){
        // The where part joins the condition fields with and, the same way as the select builder.
        sqlCode=sqlCode+" where "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            try{
                   fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{
        sqlCode=sqlCode+" and "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            try{
                fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8); 
                sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
      }
    }
    return sqlCode;
  }
  /**
   * Builds delete from table with the conditions joined by and, each value formatted as in the
   * select builder. With no conditions the statement has no where clause and targets the whole
   * table.
   */
  public String getDeleteSqlCode(FRecordSet rs){
    Iterator  itf;
    Ffield fieldInfo;
    String sqlCode="";
    boolean  b=true;
    String fv="";
    itf=rs.getCond().iterator();
    sqlCode="delete from "+rs.getFrsName();
    while(itf.hasNext()){
      fieldInfo=(Ffield)itf.next();
      if(b){
        sqlCode=sqlCode+" where "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            try{
              fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{
        sqlCode=sqlCode+" and "+fieldInfo.getFieldNa()+"="; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
          }else{
            try{
              fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"'"; 
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
        }
      }
    }
    return sqlCode;
  }
  /**
   * Selects the first row by sorting on the order-by fields ascending and keeping one row. The
   * order-by list must hold at least one field, because the first next() is unchecked.
   */
  public String getFirstSqlCode(FRecordSet rs){
    Iterator  ito;
    Ffield fieldInfo;
    String sqlCode="";
    ito=rs.getOrderBy().iterator();
    sqlCode="select * from "+rs.getFrsName();
    fieldInfo=(Ffield)ito.next();
    // Only the first order-by field follows order by; later ones are comma-separated, each with
    // its own direction.
    sqlCode=sqlCode+" order by "+fieldInfo.getFieldNa()+" asc";
    while(ito.hasNext()){
      fieldInfo=(Ffield)ito.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa()+" asc ";
    }
    sqlCode=sqlCode+" limit 1";
    return sqlCode;
  }

  /**
   * Finds the row just before the current key by comparing the condition fields in order. With
   * condition fields a=5 and b=7 the result is "where a<5 or (a=5 and b<7)". Sorting the order-by
   * fields descending with limit 1 then picks the nearest such row.
   */
  public String getPrevSqlCode(FRecordSet rs){
    Iterator  itf,ito;
    Ffield fieldInfo;
    String fv="";
    String sqlCode="";
    String condcode="";
    boolean b=true;
    itf=rs.getCond().iterator();
    ito=rs.getOrderBy().iterator();
    sqlCode="select  * from "+rs.getFrsName();
    while(itf.hasNext()){
      fieldInfo=(Ffield)itf.next();
      if(b){
        sqlCode=sqlCode+" where "+fieldInfo.getFieldNa()+"<"; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText());
          // condcode collects name=value for each field seen so far, joined by and, so each later
          // field can require all earlier fields to be equal.
          condcode=condcode+fieldInfo.getFieldNa()+"="+sqlNumber(fieldInfo.getText());
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
            condcode=condcode+fieldInfo.getFieldNa()+"='"+fieldInfo.getText()+"'";
          }else{
            try{
                  fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
                  sqlCode=sqlCode+"'"+fv+"'"; 
                  condcode=condcode+fieldInfo.getFieldNa()+"='"+fv+"'";
                  }catch(Exception e){
                        System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
                  }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
          condcode=condcode+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{

        // later fields: earlier fields equal and this one smaller
        sqlCode=sqlCode+" or "+"("+condcode+" and "+fieldInfo.getFieldNa()+"<"; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText())+")"; 
          condcode=condcode+" and "+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"')"; 
            condcode=condcode+" and "+fieldInfo.getFieldNa()+"='"+fieldInfo.getText()+"'";
          }else{
            try{
                  fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
                  sqlCode=sqlCode+"'"+fv+"')"; 
                  condcode=condcode+" and "+fieldInfo.getFieldNa()+"='"+fv+"'";
                  }catch(Exception e){
                        System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
                  }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText())+")";
          condcode=condcode+" and "+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText()); 
        }
       
      }
    }
    // The first order-by field is read unchecked, so the list must not be empty. Every order-by
    // field sorts descending, so the first returned row has the closest smaller key.
    fieldInfo=(Ffield)ito.next();
    sqlCode=sqlCode+" order by "+fieldInfo.getFieldNa()+" desc";
    while(ito.hasNext()){
      fieldInfo=(Ffield)ito.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa()+" desc ";
    }
    sqlCode=sqlCode+" limit 1";
    return sqlCode;
  }
  /**
   * Works like the previous-row builder but uses > and ascending order. Keys a=5 and b=7 give
   * "where a>5 or (a=5 and b>7)", and limit 1 returns the row with the closest larger key.
   */
  public String getNextSqlCode(FRecordSet rs){
    Iterator  itf,ito;
    Ffield fieldInfo;
    String fv="";
    String sqlCode="";
    String condcode="";
    boolean b=true;
    itf=rs.getCond().iterator();
    ito=rs.getOrderBy().iterator();
    sqlCode="select * from "+rs.getFrsName();
    while(itf.hasNext()){
      fieldInfo=(Ffield)itf.next();
      if(b){
        sqlCode=sqlCode+" where "+fieldInfo.getFieldNa()+">"; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText());
          condcode=condcode+fieldInfo.getFieldNa()+"="+sqlNumber(fieldInfo.getText());
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"'"; 
            condcode=condcode+fieldInfo.getFieldNa()+"='"+fieldInfo.getText()+"'";
          }else{
            try{
                fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
            sqlCode=sqlCode+"'"+fv+"'"; 
            condcode=condcode+fieldInfo.getFieldNa()+"='"+fv+"'";
              }catch(Exception e){
                 System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
              }
          }
        }else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText()); 
          condcode=condcode+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText()); 
        }
        b=false;
      }else{
        // later fields: earlier fields equal and this one greater
        sqlCode=sqlCode+" or "+"("+condcode+" and "+fieldInfo.getFieldNa()+">"; 
        if(fieldInfo.getFieldType()==1||
           fieldInfo.getFieldType()==3){
          if(fieldInfo.getText().trim().equals("")) fieldInfo.setText("0");
          sqlCode=sqlCode+sqlNumber(fieldInfo.getText())+")"; 
          condcode=condcode+" and "+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText()); 
        }else if(fieldInfo.getFieldType()==4){
          if(fieldInfo.getText().trim().equals("")){
            sqlCode=sqlCode+"'"+fieldInfo.getText()+"')"; 
            condcode=condcode+" and "+fieldInfo.getFieldNa()+"='"+fieldInfo.getText()+"'";
          }else{
            try{
              fv=Integer.toString(Integer.parseInt(fieldInfo.getText())+ 19110000).substring(0,8);
              sqlCode=sqlCode+"'"+fv+"')"; 
              condcode=condcode+" and "+fieldInfo.getFieldNa()+"='"+fv+"'";
            }catch(Exception e){
              System.out.println("|b"+fieldInfo.getText()+"|"+e.getMessage());
            }
          }
        }
        else{
          sqlCode=sqlCode+sqlString(fieldInfo.getText())+")"; 
          condcode=condcode+" and "+fieldInfo.getFieldNa()+"="+sqlString(fieldInfo.getText());
        }
      }
    }

    fieldInfo=(Ffield)ito.next();
    sqlCode=sqlCode+" order by "+fieldInfo.getFieldNa()+" asc";
    while(ito.hasNext()){
      fieldInfo=(Ffield)ito.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa()+" asc";
    }
    sqlCode=sqlCode+" limit 1";
    return sqlCode;
  }

  /**
   * Sorts the order-by fields descending and keeps one row, giving the last record. The query is
   * printed before the limit clause is appended.
   */
  public String getLastSqlCode(FRecordSet rs){
    Iterator  ito;
    Ffield fieldInfo;
    String sqlCode="";
    ito=rs.getOrderBy().iterator();
    sqlCode="select * from "+rs.getFrsName();
    fieldInfo=(Ffield)ito.next();
    sqlCode=sqlCode+" order by "+fieldInfo.getFieldNa()+" desc";
    while(ito.hasNext()){
      fieldInfo=(Ffield)ito.next();
      sqlCode=sqlCode+","+fieldInfo.getFieldNa()+" desc";
    }
    System.out.println(">"+sqlCode);
    sqlCode=sqlCode+" limit 1";
    return sqlCode;
  }

  /**
   * Copies the current row of sterm into the data fields by column name. It never calls next(), so
   * the caller must position the result set on a row first. A field's text is replaced only when
   * its screen type is 1 or its text is empty, so other fields keep the text they already hold.
   */
  public void moveSqlToScreen(ResultSet sterm,FRecordSet rs){
    int i=0;
    String f="";
    double d=0.0;
    Ffield field;

    try {
        Iterator itf=rs.getData().iterator();
        while (itf.hasNext()) {
            field=(Ffield)itf.next();
            if(field.getFieldType()==1){
              i=sterm.getInt(field.getFieldNa());
              // SQL NULL reads as 0 for type 1, 0.0 for type 3 and an empty string for other
              // types.
              if(sterm.wasNull()) i = 0;
              if(field.getScrType()==1 ||field.getText().equals("") ) 
              field.setText(Integer.toString(i));
            }else if(field.getFieldType()==3){
              d=sterm.getDouble(field.getFieldNa());
              if(sterm.wasNull()) d = 0.0;
              if(field.getScrType()==1 ||field.getText().equals("") ) 
              field.setText(Double.toString(d));
            }else if(field.getFieldType()==4){
              f=sterm.getString(field.getFieldNa());
              if(sterm.wasNull()) f = "";
              else {
                 try{
                   // Undoes the shift applied when statements are built: a stored 20230315 becomes
                   // 1120315. A value that does not parse as an integer becomes an empty string.
                   f=Integer.toString(Integer.parseInt(f)-19110000);
                 }catch(Exception e){
                    System.out.println("|b"+field.getText()+"|"+e.getMessage());
                   f="";
                 }
               }
              if(field.getScrType()==1 ||field.getText().equals("") ) 
              field.setText(f);
            }else{
              f=sterm.getString(field.getFieldNa());
              if(sterm.wasNull()) f = "";
              if(field.getScrType()==1 || field.getText().equals("")) 
                 field.setText(f);
            }
        }
    } catch (Exception e) {
        // Any exception stops the copy partway, leaving the remaining fields unchanged, and is
        // only printed.
        System.out.println("|c|"+e.getMessage());
    }
  }

  /**
   * Resets every data field whatever its screen type: type 1 to 0, type 3 to 0.0, and all others
   * to an empty string. sterm is not read.
   */
  public void moveBlankToScreen(ResultSet sterm,FRecordSet rs){
    Ffield field;
    try {
        Iterator itf=rs.getData().iterator();
        while (itf.hasNext()) {
            field=(Ffield)itf.next();
            if(field.getFieldType()==1){
             field.setText(Integer.toString(0));
            }else if(field.getFieldType()==3){
             field.setText(Double.toString(0.0));
            }else if(field.getFieldType()==4){
             field.setText("");
            }else{
             field.setText("");
            }
        }
    } catch (Exception e) {
        System.out.println("|c"+e.getMessage());
    }
  }

  /**
   * Reads every remaining row of sterm and appends one Vector per row to vt. Each row holds an
   * Integer, Double or String per data field, in the data list's order, with the same NULL and
   * type 4 handling as moveSqlToScreen.
   */
  public void moveSqlToVector(ResultSet sterm,FRecordSet rs,Vector vt){
    int i=0;
    String f="";
    double d=0.0;
    Ffield field;
    Vector in=new Vector();
    try {

        while (sterm.next()) {
          // in is reused for every row, so it is cleared here and a clone is stored below; adding
          // in itself would make every entry in vt the same object.
          in.clear();
          Iterator itf=rs.getData().iterator();
          while (itf.hasNext()) {
            field=(Ffield)itf.next();
            if(field.getFieldType()==1){
              i=sterm.getInt(field.getFieldNa());
              if(sterm.wasNull()) i = 0;
              in.add(new Integer(i));
            }else if(field.getFieldType()==3){
              d=sterm.getDouble(field.getFieldNa());
              if(sterm.wasNull()) d = 0.0;
              in.add(new Double(d));
            }else if(field.getFieldType()==4){
              f=sterm.getString(field.getFieldNa());
              if(sterm.wasNull()) f = "";
              else{
                try{
                  f=Integer.toString(Integer.parseInt(f)-19110000);
                }catch(Exception e){
                 System.out.println("|b"+field.getText()+"|"+e.getMessage());
                 f="";
                }
              }
              in.add(f);
            }else{
              f=sterm.getString(field.getFieldNa());
              if(sterm.wasNull()) f = "";
              in.add(f);
            }
          }
          vt.add(in.clone());
        }
        // The result set is closed only after all rows are read. If an exception ends the loop,
        // the close is skipped and the rows added so far stay in vt.
        sterm.close(); 
    } catch (Exception e) {
        System.out.println("||"+e.getMessage());
    }
  }
}
